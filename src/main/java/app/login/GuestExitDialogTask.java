/*
 * Builds and shows a non-cancelable tip dialog on SdkSession.activity with the given message and
 * button, using the exitdialog style. ReminderHandler posts it through runOnUiThread, because a
 * dialog must be shown on the UI thread.
 */
package app.login;

import app.ad.SdkUtils;
import android.app.Dialog;

import jallatro.pay.TipDialog;

public class GuestExitDialogTask implements Runnable {
    public final String button;
    public final String message;

    public GuestExitDialogTask(SdkSession sdkSession, String message, String button) {
        this.message = message;
        this.button = button;
    }

    public void run() {
        Dialog tipDialog = new TipDialog(SdkSession.activity, SdkUtils.getResourceId(SdkSession.activity, "exitdialog", "style"), new GuestDialogDismissListener(this), this.message, this.button, "");
        tipDialog.setTitle("提示");
        // The back key cannot close it; only a positive result in GuestDialogDismissListener does.
        tipDialog.setCancelable(false);
        tipDialog.show();
    }
}
