/*
 * When the user-info view is clicked, starts UserAboutActivity from LoginActivity with an explicit
 * intent that carries no extras.
 */
package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.pridalin.view.LoginActivity;
import com.pridalin.view.UserAboutActivity;

/** The launcher's user-info link: opens the about screen. */
public class UserInfoClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public UserInfoClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserAboutActivity.class));
    }
}
