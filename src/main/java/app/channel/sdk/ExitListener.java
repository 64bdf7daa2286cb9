/*
 * Handles the SDK's exit callback. On code 10001 it reports the main activity's destruction to the
 * SDK and then kills the app's own process. Other codes do nothing.
 */
package app.channel.sdk;

import android.os.Process;

import com.xiaomi.gamecenter.sdk.OnExitListner;

public class ExitListener implements OnExitListner {
    public final ExitTask task;

    public ExitListener(ExitTask task) {
        this.task = task;
    }

    public void onExit(int code) {
        if (code == 10001) {
            this.task.sdk.onMainActivityDestroy();
            Process.killProcess(Process.myPid());
        }
    }
}
