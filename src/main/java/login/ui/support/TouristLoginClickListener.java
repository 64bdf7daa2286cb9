/*
 * Starts a loginByMac login through the login presenter and shows the waiting dialog; unlike the
 * password login, it reads no input fields.
 */
package login.ui.support;

import android.view.View;

import com.jallatro.sdk.login.LoginActivity;

public class TouristLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public TouristLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.getLoginPresenter(activity).loginByMac();
        LoginActivity.getLoginDialog(activity).show();
    }
}
