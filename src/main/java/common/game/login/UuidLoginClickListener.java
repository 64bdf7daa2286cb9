package common.game.login;

import android.view.View;

import com.pridalin.view.LoginJMActivity;

/** LoginJMActivity's guest button: starts a guest login. */
public class UuidLoginClickListener implements View.OnClickListener {
    public final LoginJMActivity activity;

    public UuidLoginClickListener(LoginJMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("guest");
    }
}
