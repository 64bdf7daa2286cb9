/*
 * Runnable that lays a full-screen FrameLayout over the activity's content, loads the splash ad
 * into it and removes the layer when the ad is dismissed, skipped or fails. The same object is the
 * ad's listener, so close() works on the container that run() created. run() must come first and
 * on the UI thread, because it adds views.
 */
package app.bridge;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.channel.sdk.SplashActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import app.game.ui.util.DebugLog;

/**
 * Splash ad at game start: the channel's splash ad in a full-screen layer over the game, removed
 * when the ad ends (dismissed, skipped or failed).
 */
public final class SplashAdRunnable implements Runnable, MMAdSplash.SplashAdInteractionListener {
    public final Activity activity;
    public FrameLayout container;

    public SplashAdRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        container = new FrameLayout(activity);
        // addContentView puts the layer above the existing content, so it covers the game until it
        // is removed.
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MMAdSplash splash = new MMAdSplash(activity, SplashActivity.placementId);
        splash.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.setSplashContainer(container);
        splash.load(config, this);
    }

    public void close() {
        ((ViewGroup) container.getParent()).removeView(container);
    }

    public void onAdDismissed() {
        close();
    }

    public void onError(MMAdError error) {
        DebugLog.log("开屏广告 error: " + error);
        close();
    }

    public void onAdShow() {
        DebugLog.log("开屏广告 show");
    }

    /**
     * A click leaves the layer in place; only a dismissal, a skip or an error removes it.
     */
    public void onAdClicked() {
    }

    public void onAdSkip() {
        close();
    }
}
