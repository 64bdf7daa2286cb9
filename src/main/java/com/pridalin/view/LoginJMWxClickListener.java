/*
 * Click handler holding the LoginJMActivity it was built with; each click calls its startLogin
 * with "wx".
 */
package com.pridalin.view;

import android.view.View;

/** LoginJMActivity's WeChat button: starts a WeChat login. */
public class LoginJMWxClickListener implements View.OnClickListener {
    public final LoginJMActivity activity;

    public LoginJMWxClickListener(LoginJMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("wx");
    }
}
