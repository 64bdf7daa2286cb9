/*
 * Click handler holding the LoginOldActivity it was built with; each click calls its startLogin
 * with "wx".
 */
package com.pridalin.view;

import android.view.View;

/** LoginOldActivity's WeChat button: starts a WeChat login. */
public class LoginOldWxClickListener implements View.OnClickListener {
    public final LoginOldActivity activity;

    public LoginOldWxClickListener(LoginOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("wx");
    }
}
