/*
 * Starts one login of the given type: it shows the logging-in text in the manual layout, sets
 * loginInProgress, and calls the SDK login with guest and wx flags derived from the type.
 */
package com.pridalin.view;

import android.view.View;

import app.ad.SdkUtils;

public class LoginJMTask implements Runnable {
    public final LoginJMActivity activity;
    public final String loginType;

    public LoginJMTask(LoginJMActivity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        // A non-null guestLoginText means the manual layout; its buttons stay hidden while the
        // login runs.
        if (activity.guestLoginText != null) {
            activity.guestLoginText.setText("登录中...");
            activity.guestLoginText.setVisibility(View.VISIBLE);
            activity.wxLoginLayout.setVisibility(View.GONE);
            activity.uuidLoginLayout.setVisibility(View.GONE);
        }
        activity.loginInProgress = true;
        boolean isGuest ;
        boolean isWechat ;
        if (loginType.equals("wx")) {
            // Without the wx app the SDK is never called, and a toast is shown instead.
            if (!SdkUtils.isWeChatInstalled(activity)) {
                activity.runOnUiThread(new ShowWxMissingToast(this));
                return;
            }
            isGuest = false;
            isWechat = true;
        } else if (loginType.equals("guest")) {
            isGuest = true;
            isWechat = false;
        } else {
            isGuest = true;
            isWechat = false;
        }
        activity.sdk.showLogin(new LoginJMCallback(this),  isGuest, isWechat);
    }
}
