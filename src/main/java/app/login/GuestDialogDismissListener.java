/*
 * Dialog callback that closes the dialog only on a positive result; a negative result leaves it
 * open, and the constructor argument is ignored.
 */
package app.login;

import android.app.Dialog;

import jallatro.pay.TipDialog;

public class GuestDialogDismissListener implements TipDialog.Callback {
    public GuestDialogDismissListener(GuestExitDialogTask guestExitDialogTask) {
    }

    @Override // jallatro.pay.TipDialog.Callback
    public void onResult(Dialog dialog, boolean ok) {
        if (ok) {
            dialog.dismiss();
        }
    }
}
