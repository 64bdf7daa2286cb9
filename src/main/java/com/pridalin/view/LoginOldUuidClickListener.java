/*
 * Click handler holding the LoginOldActivity it was built with; each click calls its startLogin
 * with "guest".
 */
package com.pridalin.view;

import android.view.View;

/** LoginOldActivity's guest button: starts a guest login. */
public class LoginOldUuidClickListener implements View.OnClickListener {
    public final LoginOldActivity activity;

    public LoginOldUuidClickListener(LoginOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("guest");
    }
}
