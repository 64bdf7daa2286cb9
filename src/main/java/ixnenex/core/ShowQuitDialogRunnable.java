/*
 * Shows the quit dialog with the given listener as its callback; the XoAdSdk argument is accepted
 * but not stored.
 */
package ixnenex.core;

import android.app.Dialog;

import com.jaldenor.common.XoAdSdk;

import app.callback.QuitDialogListener;
import app.permission.QuitDialog;

public class ShowQuitDialogRunnable implements Runnable {
    public final QuitDialogListener listener;

    public ShowQuitDialogRunnable(XoAdSdk sdk, QuitDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        QuitDialog dialog = new QuitDialog(XoAdSdk.mActivity);
        // Assigned before show so that both buttons can report. The dialog is not cancelable, so
        // the user must pick a button.
        dialog.callback = listener;
        dialog.setCancelable(false);
        dialog.show();
    }
}
