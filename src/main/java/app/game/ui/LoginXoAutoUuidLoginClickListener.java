package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginXoActivity;

/** LoginXoActivity's guest button of the auto-login layout: starts a "guest" login. */
public class LoginXoAutoUuidLoginClickListener implements View.OnClickListener {
    public final LoginXoActivity activity;

    public LoginXoAutoUuidLoginClickListener(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // showToast receives the login type. LoginXoCallback stores state "2" for every type
        // except "wx".
        activity.showToast("guest");
    }
}
