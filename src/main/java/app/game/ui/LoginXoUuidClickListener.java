/*
 * On click, passes the string guest to LoginXoActivity.showToast. The auto-login guest button and
 * the delayed guest login after SDK start make the same call.
 */
package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginXoActivity;

/** LoginXoActivity's guest button: starts a "guest" login. */
public class LoginXoUuidClickListener implements View.OnClickListener {
    public final LoginXoActivity activity;

    public LoginXoUuidClickListener(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showToast("guest");
    }
}
