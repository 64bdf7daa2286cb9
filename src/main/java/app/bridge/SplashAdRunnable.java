package app.bridge;

import android.app.Activity;

import app.game.ui.util.DebugLog;

/**
 * Splash ad at game start. The channel shows its splash ad before the login screen
 * (com.channel.sdk.SplashActivity), so the game screen only logs the request.
 */
public final class SplashAdRunnable implements Runnable {
    public final Activity activity;

    public SplashAdRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DebugLog.log("开屏广告 已在启动页展示");
    }
}
