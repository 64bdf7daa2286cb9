/*
 * Confirm-button handler that posts a VerifySubmitTask to the dialog's activity UI thread, where
 * the entered fields are checked and submitted.
 */
package app.realname.verify;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final RealNameDialog dialog;

    public ConfirmClickListener(RealNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RealNameDialog.getActivity(this.dialog).runOnUiThread(new VerifySubmitTask(this));
    }
}
