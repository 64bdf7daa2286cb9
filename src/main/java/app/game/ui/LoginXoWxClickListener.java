/*
 * On click, passes the string wx to LoginXoActivity.showToast. The auto-login WeChat button and a
 * saved state of "1" after SDK start make the same call.
 */
package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginXoActivity;

/** LoginXoActivity's WeChat button: starts a "wx" login. */
public class LoginXoWxClickListener implements View.OnClickListener {
    public final LoginXoActivity activity;

    public LoginXoWxClickListener(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("wx");
    }
}
