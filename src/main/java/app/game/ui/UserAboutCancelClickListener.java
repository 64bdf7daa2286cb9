/*
 * When the view is clicked, closes the about page by calling closeDialog on UserAboutActivity.
 */
package app.game.ui;

import android.view.View;

import com.pridalin.view.UserAboutActivity;

/** "Close" on the about page. */
public class UserAboutCancelClickListener implements View.OnClickListener {
    public final UserAboutActivity activity;

    public UserAboutCancelClickListener(UserAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeDialog();
    }
}
