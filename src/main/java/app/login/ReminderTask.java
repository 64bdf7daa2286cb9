/*
 * Timer task that forwards each tick to the session's handler as message 101 carrying the
 * LoginCallback. The time counting in ReminderHandler then runs on the handler's thread rather
 * than the timer thread.
 */
package app.login;

import android.os.Message;

import java.util.TimerTask;

public class ReminderTask extends TimerTask {
    public final LoginCallback callback;
    public final SdkSession host;

    public ReminderTask(SdkSession sdkSession, LoginCallback loginCallback) {
        this.host = sdkSession;
        this.callback = loginCallback;
    }

    public void run() {
        Message obtain = new Message();
        obtain.what = 101;
        obtain.obj = this.callback;
        this.host.handler.sendMessage(obtain);
    }
}
