/*
 * Shows a short toast saying no wx client was found; LoginJMTask posts it when the app is missing.
 */
package com.pridalin.view;

import android.widget.Toast;

public class ShowWxMissingToast implements Runnable {
    public final LoginJMTask runnable;

    public ShowWxMissingToast(LoginJMTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Toast.makeText(runnable.activity, "未检测到有微信客户端.", Toast.LENGTH_SHORT).show();
    }
}
