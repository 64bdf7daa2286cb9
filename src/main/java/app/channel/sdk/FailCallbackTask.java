/*
 * Runnable that reports 0 to its CloseCallback when run; AdManager.notifyFailure posts it to the
 * UI thread.
 */
package app.channel.sdk;

import app.ad.callback.CloseCallback;

public class FailCallbackTask implements Runnable {
    public final CloseCallback callback;

    public FailCallbackTask(AdManager adManager, CloseCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.onClose(0);
    }
}
