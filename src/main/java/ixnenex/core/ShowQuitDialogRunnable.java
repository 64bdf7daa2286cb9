package ixnenex.core;

import android.app.Dialog;

import com.jaldenor.common.XoAdSdk;

import app.permission.QuitDialog;

/**
 * Shows the non-cancelable quit dialog; the sdk argument is not kept.
 */
public class ShowQuitDialogRunnable implements Runnable {
    public ShowQuitDialogRunnable(XoAdSdk sdk) {}

    @Override
    public void run() {
        Dialog dialog = new QuitDialog(XoAdSdk.mActivity);
        dialog.setCancelable(false);
        dialog.show();
    }
}
