package com.pridalin.view;

import android.view.View;

/** LoginJMActivity's switch button: stops the pending automatic guest login and shows or hides the WeChat button. */
public class LoginJMSwitchClickListener implements View.OnClickListener {
    public final LoginJMActivity activity;

    public LoginJMSwitchClickListener(LoginJMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set on every press, including one that hides the WeChat button, so the automatic guest
        // login stays stopped.
        activity.loginCancelled = true;
        if (activity.wxLoginLayout.getVisibility() == View.GONE) {
            activity.wxLoginLayout.setVisibility(View.VISIBLE);
            activity.uuidLoginLayout.setVisibility(View.VISIBLE);
        } else {
            // Hiding leaves uuidLoginLayout as it is. Only the showing branch sets both visible.
            activity.wxLoginLayout.setVisibility(View.GONE);
        }
    }
}
