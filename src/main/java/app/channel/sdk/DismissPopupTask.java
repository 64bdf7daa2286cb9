/*
 * Runnable that AdManager.dismissPopup posts to the UI thread; it asks the activity's
 * BannerAdManager to dismiss its banner.
 */
package app.channel.sdk;

import android.app.Activity;

import app.ad.mediation.BannerAdManager;

public class DismissPopupTask implements Runnable {
    public final Activity activity;

    public DismissPopupTask(AdManager adManager, Activity activity) {
        this.activity = activity;
    }

    public void run() {
        BannerAdManager.getInstance(activity).dismissBanner();
    }
}
