package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginActivity;

/** The guest button shown after a failed channel login: tries again, saved as the guest login state. */
public class AutoUuidLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AutoUuidLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same startLogin entry as the channel button, with only the type "guest"
        // different.
        activity.startLogin("guest");
    }
}
