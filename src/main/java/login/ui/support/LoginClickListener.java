/*
 * Validates the login form and starts a password login with a waiting dialog.
 */
package login.ui.support;

import app.ad.SdkUtils;
import android.view.View;
import android.widget.Toast;

import com.jallatro.sdk.login.LoginActivity;


public class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The agreement box is checked before the inputs, so an unchecked box always gives the
        // read-the-agreement toast, even when the fields are empty.
        if (LoginActivity.getAgreementCheckBox(activity).isChecked()) {
            // Both values are trimmed, so input made only of spaces counts as empty.
            String account = LoginActivity.getAccountInput(activity).getText().toString().trim();
            String password = LoginActivity.getPasswordInput(activity).getText().toString().trim();
            if (account.length() == 0) {
                SdkUtils.showToast(LoginActivity.getActivity(activity), "账号不能为空", Toast.LENGTH_LONG);
            } else if (password.length() == 0) {
                SdkUtils.showToast(LoginActivity.getActivity(activity), "密码不能为空", Toast.LENGTH_LONG);
            } else {
                // Only a non-empty account and password reach the presenter; the account check
                // runs first, so with both fields empty only the account toast appears.
                LoginActivity.getLoginPresenter(activity).loginByPassword(account, password);
                LoginActivity.getLoginDialog(activity).show();
            }
        } else {
            SdkUtils.showToast(LoginActivity.getActivity(activity), "请认真阅读用户协议", Toast.LENGTH_LONG);
        }
    }
}
