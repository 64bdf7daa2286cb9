/*
 * Runnable that passes Lua's three layout values unchanged, with no check here, to
 * AdManager.showTemplatePopup for the given activity, with null as the second argument.
 */
package app.bridge;

import android.app.Activity;

import app.channel.sdk.AdManager;

/**
 * Shows the native template ad at the place Lua gives.
 */
public final class NativeAdRunnable implements Runnable {
    public final Activity activity;
    public final int startY;
    public final int adHeight;
    public final int position;

    public NativeAdRunnable(Activity activity, int startY, int adHeight, int position) {
        this.activity = activity;
        this.startY = startY;
        this.adHeight = adHeight;
        this.position = position;
    }

    @Override
    public void run() {
        AdManager.getInstance().showTemplatePopup(activity, null, startY, adHeight, position);
    }
}
