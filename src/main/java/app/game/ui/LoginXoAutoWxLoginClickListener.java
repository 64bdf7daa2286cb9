package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginXoActivity;

/** LoginXoActivity's WeChat button of the auto-login layout: starts a "wx" login. */
public class LoginXoAutoWxLoginClickListener implements View.OnClickListener {
    public final LoginXoActivity activity;

    public LoginXoAutoWxLoginClickListener(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // showToast receives the login type; "wx" is the only type that LoginXoCallback saves as
        // state "1".
        activity.showToast("wx");
    }
}
