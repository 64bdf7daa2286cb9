/*
 * Listens to a splash ad shown from SplashActivity and moves the app on to login when the ad ends.
 */
package app.channel.sdk;

import android.util.Log;

import com.channel.sdk.SplashActivity;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import app.game.ui.util.DebugLog;
import app.text.TextBuilder;

/**
 * Every end of the splash ad (dismissed, error, skip) calls SplashActivity.openLogin; show and click only
 * log.
 */
public class SplashAdListener implements MMAdSplash.SplashAdInteractionListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Each of the three ending callbacks logs its own line under hc before opening login, so the
     * log shows which way the splash ended.
     */
    public void onAdDismissed() {
        Log.v("hc", "mio-splash-on ad Dismissed");
        SplashActivity.openLogin(this.activity);
    }

    public void onError(MMAdError error) {
        // The error line is built from the MMAdError's toString.
        Log.v("hc", TextBuilder.of("mio-splash-on ad error:").append(error.toString()).toString());
        SplashActivity.openLogin(this.activity);
    }

    public void onAdShow() {
        Log.v("hc", "mio-splash-on ad show");
    }

    public void onAdClicked() {
        // Clicks go through DebugLog, not Log.v with the hc tag used by the other callbacks.
        DebugLog.log("mio-splash-on ad clicked");
    }

    public void onAdSkip() {
        Log.v("hc", "mio-splash-on ad skip");
        SplashActivity.openLogin(this.activity);
    }
}
