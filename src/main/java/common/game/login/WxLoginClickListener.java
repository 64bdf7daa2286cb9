package common.game.login;

import android.view.View;

import com.pridalin.view.LoginJMActivity;

/** LoginJMActivity's WeChat button: starts a WeChat login. */
public class WxLoginClickListener implements View.OnClickListener {
    public final LoginJMActivity activity;

    public WxLoginClickListener(LoginJMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("wx");
    }
}
