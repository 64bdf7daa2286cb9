/*
 * Restores the login buttons after the login SDK reports a failure, and clears the activity's
 * loggingIn flag so that a new attempt can start.
 */
package com.pridalin.view;

import android.view.View;
import android.widget.TextView;

public class LoginFailUiReset implements Runnable {
    public final LoginOneCallback callback;

    public LoginFailUiReset(LoginOneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.loggingIn = false;
        TextView view = callback.task.activity.guestLoginView;
        // Only the manual layout sets guestLoginView, so a non-null value also means wxLoginLayout
        // and uuidLoginLayout exist.
        if (view != null) {
            view.setVisibility(View.GONE); // switch back to original login ui
            callback.task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            callback.task.activity.uuidLoginLayout.setVisibility(View.VISIBLE);
        }
        // In the manual layout these auto fields stay null, hence the checks.
        if (callback.task.activity.autoWxLoginLayout != null) callback.task.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
        if (callback.task.activity.autoUuidLoginLayout != null) callback.task.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);

    }
}
