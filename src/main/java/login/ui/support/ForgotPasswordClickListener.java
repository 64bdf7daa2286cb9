/*
 * Opens the registration screen in password-recovery mode; the "operation" extra "lookforPWD" is
 * what sets this apart from RegisterClickListener, which starts the same activity with "register".
 */
package login.ui.support;

import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.LoginActivity;
import com.jallatro.sdk.login.RegistActivity;

public class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(LoginActivity.getActivity(activity), RegistActivity.class);
        intent.putExtra("operation", "lookforPWD");
        LoginActivity.getActivity(activity).startActivity(intent);
    }
}
