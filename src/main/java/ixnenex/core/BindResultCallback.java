/*
 * Passes the bind dialog's result on to the listener given to ShowBindDialogRunnable, forwarding
 * every code and message unchanged, whether or not binding succeeded.
 */
package ixnenex.core;

import app.callback.BindResultListener;
import app.login.SdkSession;

public class BindResultCallback implements BindResultListener {
    public final ShowBindDialogRunnable showDialogTask;

    public BindResultCallback(ShowBindDialogRunnable showDialogRunnable){
        this.showDialogTask = showDialogRunnable;
    }

    public void onResult(int code, String message) {
        if (code == 0) {
            SdkSession session = showDialogTask.sdk.ixneNex;
        }
        showDialogTask.callback.onResult(code, message);
    }
}
