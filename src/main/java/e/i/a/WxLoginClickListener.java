package e.i.a;

import android.view.View;

import com.pridalin.view.LoginOldActivity;

/** LoginOldActivity's WeChat button: starts a WeChat login. */
public class WxLoginClickListener implements View.OnClickListener {
    public final LoginOldActivity activity;

    public WxLoginClickListener(LoginOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("wx");
    }
}
