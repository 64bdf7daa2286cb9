/*
 * Starts one login of the given type on the UI thread. On the manual layout it turns the guest
 * text into a "logging in" label and hides both buttons. It then marks the login pending and opens
 * the SDK login with a LoginOldCallback bound to this task.
 */
package com.pridalin.view;

import android.view.View;

class LoginOldTask implements Runnable {
    final LoginOldActivity activity;
    final String type;
    LoginOldTask(LoginOldActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }
    @Override
    public void run() {
        if (activity.guestLoginView != null) {
            activity.guestLoginView.setText("登录中...");
            activity.guestLoginView.setVisibility(View.VISIBLE);
            activity.wxLoginView.setVisibility(View.GONE);
            activity.uuidLoginView.setVisibility(View.GONE);
        }
        activity.loginPending = true;
        // The two flags are always opposites: "wx" passes false, true and every other type passes
        // true, false.
        activity.sdk.showLogin(new LoginOldCallback(this), !type.equals("wx"), type.equals("wx"));
    }
}
