/*
 * Submits RegistActivity's code and password steps. It reads the trimmed main input, the account
 * and operation held by the activity, and its step. On step 2 it asks the login model to check the
 * code. On any other step it compares the two password fields and registers with PayParam.userId.
 * It shows the loading dialog only when a request was actually made.
 */
package login.ui.support;

import app.ad.SdkUtils;
import android.view.View;
import android.widget.Toast;

import com.jallatro.sdk.login.RegistActivity;

import app.login.PayParam;

/** Step 2 checks the code; step 3 sets the password (typed twice). */
public class RegistSubmitClickListener implements View.OnClickListener {
    public final RegistActivity activity;

    public RegistSubmitClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = RegistActivity.getAccountInput(activity).getText().toString().trim();
        String account = RegistActivity.getInputValue(activity);
        String operation = RegistActivity.getOperation(activity);
        // Empty input sends nothing, and the toast wording follows the step: step 2 asks for the
        // code and any other step asks for a password.
        if (text.length() == 0) {
            SdkUtils.showToast(activity, RegistActivity.getStep(activity) == 2 ? "请输入验证码" : "请输入密码", Toast.LENGTH_LONG);
            return;
        }
        if (RegistActivity.getStep(activity) == 2) {
            RegistActivity.getLoginModel(activity).checkVerifyCode(account, text, operation);
        } else if (text.equals(RegistActivity.getConfirmPasswordInput(activity).getText().toString().trim())) {
            RegistActivity.getLoginModel(activity).regist(account, text, operation, PayParam.userId);
        } else {
            SdkUtils.showToast(activity, "两次输入的密码不一致", Toast.LENGTH_LONG);
            // This return skips the loading dialog, because no request went out.
            return;
        }
        RegistActivity.getLoadingDialog(activity).show();
    }
}
