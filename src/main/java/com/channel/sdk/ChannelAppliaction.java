package com.channel.sdk;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import app.channel.sdk.InitProcessListener;
import app.channel.sdk.MediationConfigListener;
import ixnenex.core.CrashReportApplication;

/**
 * The app's Application: starts the channel SDK and the ad mediation SDK.
 */
public class ChannelAppliaction extends CrashReportApplication {
    @Override
    public void onCreate() {
        // The base class's onCreate runs before either SDK starts. The channel SDK is initialised
        // before ad mediation.
        super.onCreate();
        MiCommplatform.init(this, new InitProcessListener(this));
        MiMoNewSdk.init(this, new MediationConfigListener(this));
    }
}
