/*
 * Dialog callback that closes the kick tip only on a positive result; a negative result leaves it
 * open, and the constructor argument is unused.
 */
package app.login;

import android.app.Dialog;

import jallatro.pay.TipDialog;

public class KickDialogDismissListener implements TipDialog.Callback {
    public KickDialogDismissListener(KickDialogTask kickDialogTask) {
    }

    @Override // jallatro.pay.TipDialog.Callback
    public void onResult(Dialog dialog, boolean ok) {
        if (ok) {
            dialog.dismiss();
        }
    }
}
