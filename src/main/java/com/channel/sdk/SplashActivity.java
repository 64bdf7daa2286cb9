package com.channel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pridalin.view.LoginActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import app.channel.sdk.SplashAdListener;

/**
 * Shows the channel's splash ad, then goes on to the login screen. placementId is the channel's
 * ad slot id.
 */
public class SplashActivity extends Activity {
    /**
     * Read only in onCreate, so it has to be set before this activity starts.
     */
    public static String placementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is drawn into this container, which is the whole content view.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        MMAdSplash splash = new MMAdSplash(this, placementId);
        splash.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.setSplashContainer(container);
        splash.load(config, new SplashAdListener(this));
    }

    /**
     * Leaves the splash for the login screen.
     */
    public static void openLogin(SplashActivity activity) {
        // finish() removes the splash from the back stack, so Back on the login screen does not
        // return here.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
