/*
 * Timer task that only posts message 1 to RealNameTimer.handler, so all bookkeeping runs on that
 * handler's thread.
 */
package app.realname;

import android.os.Message;

import java.util.TimerTask;

public class TickTask extends TimerTask {

    public TickTask(RealNameTimer timer) {
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        RealNameTimer.handler.sendMessage(message);
    }
}
