package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginActivity;

/** The auto-login button shown again after a failed login: tries the channel login again. */
public class AutoWxLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AutoWxLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the call InitSdkListener makes at start-up, so a retry repeats the first login.
        activity.startLogin("");
    }
}
