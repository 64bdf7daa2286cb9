/*
 * Starts a login of the given type. It replaces the login buttons with a "logging in" status, sets
 * the activity's login flag, and asks the activity's SDK to show login with a LoginXoCallback. For
 * "wx" it first checks that WeChat is installed; if not, it posts a toast and returns without
 * calling the SDK.
 */
package app.game.ui;

import android.view.View;
import android.widget.TextView;

import app.ad.SdkUtils;

import com.pridalin.view.LoginXoActivity;

public class LoginXoTask implements Runnable {
    public final String loginType;
    public final LoginXoActivity activity;

    public LoginXoTask(LoginXoActivity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        // The buttons are hidden only when the status text exists; LoginFormShowRunnable reverses
        // this under the same check.
        TextView statusText = this.activity.statusText;
        if (statusText != null) {
            statusText.setText("登录中...");
            this.activity.statusText.setVisibility(View.VISIBLE);
            this.activity.wxLoginButton.setVisibility(View.GONE);
            this.activity.uuidLoginButton.setVisibility(View.GONE);
        }
        // Set before the SDK call; LoginXoCallback clears it on success and LoginFormShowRunnable
        // clears it on failure.
        LoginXoActivity.setLoginFlag(this.activity, true);
        boolean isWx = this.loginType.equals("wx");
        if (isWx) {
            if (!SdkUtils.isWeChatInstalled(this.activity)) {
                // The toast is posted to the UI thread, and the early return skips the SDK login
                // entirely.
                this.activity.runOnUiThread(new WechatMissingToast(this));
                return;
            }
        } else {
            this.loginType.equals("guest");
        }
        // 非微信登录时第二个参数为 true，微信登录时第三个参数为 true
        LoginXoActivity.getSdk(this.activity).showLogin(new LoginXoCallback(this), !isWx, isWx);
    }
}
