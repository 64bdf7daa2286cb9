/*
 * Runnable wrapper so the dismissal can be posted to a handler; it only passes the stored activity
 * to AdManager.dismissPopup.
 */
package app.bridge;

import android.app.Activity;

import app.channel.sdk.AdManager;

/**
 * Closes the native template ad.
 */
public final class CloseExpressAdTask implements Runnable {
    public final Activity activity;

    public CloseExpressAdTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.getInstance().dismissPopup(activity);
    }
}
