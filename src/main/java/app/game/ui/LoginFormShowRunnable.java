/*
 * Runs on the UI thread after a failed login. It clears the activity's login flag and brings back
 * the login form: it hides the status text, shows the WeChat and UUID login buttons, and shows
 * each auto-login row that exists.
 */
package app.game.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalin.view.LoginXoActivity;

/**
 * 显示登录表单
 */
public class LoginFormShowRunnable implements Runnable {
    public final LoginXoCallback owner;

    public LoginFormShowRunnable(LoginXoCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        LoginXoActivity.setLoginFlag(this.owner.owner.activity, false);
        TextView statusText = this.owner.owner.activity.statusText;
        // The two login buttons are shown only inside this check, the same condition under which
        // LoginXoTask hid them.
        if (statusText != null) {
            statusText.setVisibility(View.GONE);
            this.owner.owner.activity.wxLoginButton.setVisibility(View.VISIBLE);
            this.owner.owner.activity.uuidLoginButton.setVisibility(View.VISIBLE);
        }
        // Each auto-login row is null-checked on its own, so a layout with only one of them is
        // handled.
        LinearLayout autoWxLoginButton = this.owner.owner.activity.autoWxLoginButton;
        if (autoWxLoginButton != null) {
            autoWxLoginButton.setVisibility(View.VISIBLE);
        }
        LinearLayout autoUuidLoginButton = this.owner.owner.activity.autoUuidLoginButton;
        if (autoUuidLoginButton != null) {
            autoUuidLoginButton.setVisibility(View.VISIBLE);
        }
    }
}
