package com.pridalin.view;

import android.view.View;

/**
 * Clears the in-progress flag and shows every login button that exists on the current layout after
 * a failed login.
 */
public class RestoreLoginUiRunnable implements Runnable {
    public final LoginListener listener;

    public RestoreLoginUiRunnable(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.loginRunnable.activity.loginInProgress = false;
        // The full-layout views are set together, so one null check covers all three.
        if (listener.loginRunnable.activity.guestLoginText != null) {
            listener.loginRunnable.activity.guestLoginText.setVisibility(View.GONE);
            listener.loginRunnable.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            listener.loginRunnable.activity.uuidLoginLayout.setVisibility(View.VISIBLE);
        }
        if (listener.loginRunnable.activity.autoWxLoginLayout != null) {
            listener.loginRunnable.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
        }
        if (listener.loginRunnable.activity.autoUuidLoginLayout != null) {
            listener.loginRunnable.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);
        }
    }
}
