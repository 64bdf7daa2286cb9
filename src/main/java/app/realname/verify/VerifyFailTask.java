/*
 * UI-thread task for a failed verification: it notifies the listener, then shows the server or
 * error message as a long toast.
 */
package app.realname.verify;

import android.widget.Toast;

public class VerifyFailTask implements Runnable {
    public final RealNameDialog dialog;
    public final String message;

    public VerifyFailTask(RealNameDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        RealNameDialog.getListener(this.dialog).onVerifyFailed();
        Toast.makeText(RealNameDialog.getActivity(this.dialog), this.message, Toast.LENGTH_LONG).show();
    }
}
