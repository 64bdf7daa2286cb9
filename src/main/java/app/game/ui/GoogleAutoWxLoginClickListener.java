package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginGoogleActivity;

/** A login button of LoginGoogleActivity, shown again after a failed login: logs in again. */
public class GoogleAutoWxLoginClickListener implements View.OnClickListener {
    public final LoginGoogleActivity activity;

    public GoogleAutoWxLoginClickListener(LoginGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // showToast receives the login type here; "wx" is the type GoogleLoginTask treats as
        // WeChat.
        activity.showToast("wx");
    }
}
