/*
 * Click handler holding the LoginJMActivity it was built with; each click calls its startLogin
 * with "guest".
 */
package com.pridalin.view;

import android.view.View;

/** LoginJMActivity's guest button: starts a guest login. */
public class LoginJMUuidClickListener implements View.OnClickListener {
    public final LoginJMActivity activity;

    public LoginJMUuidClickListener(LoginJMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("guest");
    }
}
