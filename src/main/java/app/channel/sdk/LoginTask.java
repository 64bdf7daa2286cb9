/*
 * Runnable that starts the SDK login with the ChannelSdk as listener, so the outcome reaches
 * ChannelSdk.finishLoginProcess and then its loginCallback.
 */
package app.channel.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class LoginTask implements Runnable {
    public final Activity activity;
    public final ChannelSdk sdk;

    public LoginTask(ChannelSdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    public void run() {
        MiCommplatform.getInstance().miLogin(this.activity, this.sdk);
    }
}
