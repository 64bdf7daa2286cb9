/*
 * Puts the login screen back after a failed SDK login: it clears loginInProgress and shows the
 * buttons of whichever layout is loaded, telling the layouts apart by which view fields are
 * non-null.
 */
package com.pridalin.view;

import android.view.View;

public class RestoreLoginUiRunnable implements Runnable {
    public final LoginJMCallback listener;

    public RestoreLoginUiRunnable(LoginJMCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.task.activity.loginInProgress = false;
        // guestLoginText exists only in the manual layout, and the auto layouts only in the
        // automatic one.
        if (listener.task.activity.guestLoginText != null) {
            listener.task.activity.guestLoginText.setVisibility(View.GONE);
            listener.task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            listener.task.activity.uuidLoginLayout.setVisibility(View.VISIBLE);
        }
        if (listener.task.activity.autoWxLoginLayout != null) {
            listener.task.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
        }
        if (listener.task.activity.autoUuidLoginLayout != null) {
            listener.task.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);
        }
    }
}
