/*
 * Shows a non-cancelable kick tip dialog, but only when the session's showKickout is the string
 * "true"; otherwise run does nothing. Unlike the guest exit task, it passes the session's
 * closeKickout as the dialog's last argument.
 */
package app.login;

import app.ad.SdkUtils;

import android.app.Dialog;

import jallatro.pay.TipDialog;

public class KickDialogTask implements Runnable {
    public final String button;
    public final SdkSession host;
    public final String message;

    public KickDialogTask(SdkSession sdkSession, String message, String button) {
        this.host = sdkSession;
        this.message = message;
        this.button = button;
    }

    public void run() {
        // Calling equals on the literal keeps this false, not throwing, when showKickout is null.
        if ("true".equals(this.host.showKickout)) {
            Dialog tipDialog = new TipDialog(SdkSession.activity, SdkUtils.getResourceId(SdkSession.activity, "exitdialog", "style"), new KickDialogDismissListener(this), this.message, this.button, this.host.closeKickout);
            tipDialog.setTitle("提示");
            tipDialog.setCancelable(false);
            tipDialog.show();
        }
    }
}
