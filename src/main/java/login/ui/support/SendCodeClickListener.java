/*
 * Asks the registration activity's login model to send a verification code for the stored input
 * and the current operation, then shows the loading dialog.
 */
package login.ui.support;

import app.ad.SdkUtils;
import android.view.View;
import android.widget.Toast;

import com.jallatro.sdk.login.RegistActivity;


/** Step 1 sends a code to the phone or email typed in; step 2 sends it again to the same one. */
public class SendCodeClickListener implements View.OnClickListener {
    public final RegistActivity activity;

    public SendCodeClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (RegistActivity.getStep(activity) == 1) {
            String account = RegistActivity.getAccountInput(activity).getText().toString().trim();
            // The agreement checkbox is tested before the input, so an unchecked box is reported
            // first even when the field is empty. Either failure returns before anything is sent.
            if (!RegistActivity.getAgreeCheckBox(activity).isChecked()) {
                SdkUtils.showToast(activity, "请认真阅读用户协议", Toast.LENGTH_LONG);
                return;
            } else if (account.length() == 0) {
                SdkUtils.showToast(activity, "请输入手机号", Toast.LENGTH_LONG);
                return;
            }
            // Stores the trimmed input, so a later step reuses it without reading the field again.
            RegistActivity.setInputValue(activity, account);
        }
        // In any step other than 1 no checks run, and the value stored in step 1 is sent with the
        // current operation.
        RegistActivity.getLoginModel(activity).sendVerifyCode(RegistActivity.getInputValue(activity), RegistActivity.getOperation(activity));
        RegistActivity.getLoadingDialog(activity).show();
    }
}
