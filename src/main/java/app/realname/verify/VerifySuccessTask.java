/*
 * UI-thread task for a successful verification: it notifies the listener, starts the play timer
 * for minors, and shows the server message as a toast.
 */
package app.realname.verify;

import android.widget.Toast;

import app.realname.RealNameSdk;
import app.ad.SdkUtils;

public class VerifySuccessTask implements Runnable {
    public final RealNameDialog dialog;
    public final RealNameModel result;

    public VerifySuccessTask(RealNameDialog dialog, RealNameModel result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void run() {
        RealNameDialog.getListener(this.dialog).onVerified(result);

        // minors get a timer started for the logged-in account
        if (SdkUtils.parseIntOrZero(result.age) > 0 && SdkUtils.parseIntOrZero(result.age) < 18 &&
                !SdkUtils.isEmpty(RealNameSdk.accountId) && RealNameSdk.timerManager != null) {
            // Age must parse to a value from 1 through 17: for example, "16" starts the timer
            // while "18" does not. A missing account id or timer manager also skips it. Both timer
            // arguments are the same timeout value.
            RealNameSdk.timerManager.startTimer(RealNameSdk.timeoutMillis, RealNameSdk.timeoutMillis,
                    RealNameDialog.getListener(this.dialog));
        }
        Toast.makeText(RealNameDialog.getActivity(this.dialog), this.result.message, Toast.LENGTH_SHORT).show();
    }
}
