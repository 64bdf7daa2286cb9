/*
 * Opens the phone-binding dialog for the logged-in user. When PayParam.userId is empty, it instead
 * reports code 1 with a not-logged-in message.
 */
package ixnenex.core;

import app.ad.SdkUtils;

import android.app.Dialog;

import com.jaldenor.common.XoAdSdk;

import app.callback.BindResultListener;
import app.login.PayParam;
import app.permission.BindDialog;

public class ShowBindDialogRunnable implements Runnable {
    public final XoAdSdk sdk;
    public final BindResultListener callback;

    public ShowBindDialogRunnable(XoAdSdk sdk, BindResultListener callback){
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (SdkUtils.isEmpty(PayParam.userId)) {
            callback.onResult(1, "账号未登录");
        } else {
            // The user id is passed as the dialog's accountId argument.
            Dialog dialog = new BindDialog(XoAdSdk.mActivity, PayParam.userId, new BindResultCallback(this));
            // Not cancelable, so the back key and outside taps leave it open. It closes only
            // through its back arrow, which reports code 1, or after binding succeeds.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
