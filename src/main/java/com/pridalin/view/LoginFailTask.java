/*
 * Runnable posted to the UI thread when the login SDK reports failure; it clears the pending flag
 * and shows the login buttons again on whichever layout the activity loaded.
 */
package com.pridalin.view;

import android.view.View;

class LoginFailTask implements Runnable {
    private final LoginOldCallback parent;
    LoginFailTask(LoginOldCallback parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.task.activity.loginPending = false;
        // guestLoginView is assigned only for the manual layout, so null here means the auto-login
        // layout, whose own buttons are revealed by the two checks below.
        if (parent.task.activity.guestLoginView != null) {
            parent.task.activity.guestLoginView.setVisibility(View.GONE);
            parent.task.activity.wxLoginView.setVisibility(View.VISIBLE);
        }
        if (parent.task.activity.autoWxLoginView != null) {
            parent.task.activity.autoWxLoginView.setVisibility(View.VISIBLE);
        }
        if (parent.task.activity.autoUuidLoginView != null) {
            parent.task.activity.autoUuidLoginView.setVisibility(View.VISIBLE);
        }
    }
}
