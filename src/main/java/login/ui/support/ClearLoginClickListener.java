package login.ui.support;

import android.view.View;

import com.jallatro.sdk.login.LoginActivity;

public class ClearLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ClearLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.getLoginPresenter(activity).loginByMac();
        LoginActivity.getLoginDialog(activity).show();
    }
}
