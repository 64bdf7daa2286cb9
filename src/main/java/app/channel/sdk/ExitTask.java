/*
 * Runnable that ChannelSdk.exitGame posts to the UI thread. It calls miAppExit with an
 * ExitListener that holds this task, so the listener can reach the ChannelSdk.
 */
package app.channel.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class ExitTask implements Runnable {
    public final Activity activity;
    public final ChannelSdk sdk;

    public ExitTask(ChannelSdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    public void run() {
        MiCommplatform.getInstance().miAppExit(this.activity, new ExitListener(this));
    }
}
