/*
 * Starts one login attempt: it swaps the manual layout's buttons for a status text, sets loggingIn
 * and opens the SDK login for WeChat or guest.
 */
package com.pridalin.view;

import android.view.View;

import app.ad.SdkUtils;

public class LoginOneTask implements Runnable {
    public final LoginOneActivity activity;
    public final String loginType;

    public LoginOneTask(LoginOneActivity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        if (activity.guestLoginView != null) {
            activity.guestLoginView.setText("登录中...");
            activity.guestLoginView.setVisibility(View.VISIBLE);
            activity.wxLoginLayout.setVisibility(View.GONE);
            activity.uuidLoginLayout.setVisibility(View.GONE);
        }
        activity.loggingIn = true;

        boolean showGuest = true;
        boolean showWx = false;
        if (loginType.equals("wx")) {
            // Without WeChat it shows a toast and returns before the SDK call, leaving loggingIn
            // true and the buttons hidden.
            if (!SdkUtils.isWeChatInstalled(activity)) {
                activity.runOnUiThread(new WeChatMissingToast(activity));
                return;
            }
            showGuest = false;
            showWx = true;
        }

        // The flags select one option: "wx" gives (false, true) and any other type gives (true,
        // false).
        activity.sdk.showLogin(new LoginOneCallback(this), showGuest, showWx);
    }
}
