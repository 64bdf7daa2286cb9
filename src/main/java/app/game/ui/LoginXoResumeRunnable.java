/*
 * Runs when LoginXoActivity resumes. If the login flag is still set, it waits 3000 ms, then hides
 * the status text, shows whichever login buttons exist and clears the flag. Otherwise it only sets
 * the flag to false.
 */
package app.game.ui;

import android.os.Handler;
import android.view.View;

import com.pridalin.view.LoginXoActivity;

/** Back on LoginXoActivity with a login still pending (e.g. from WeChat): the login buttons come back after 3 s. */
public class LoginXoResumeRunnable implements Runnable {
    public final LoginXoActivity activity;

    public LoginXoResumeRunnable(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (LoginXoActivity.getLoginFlag(activity)) {
            // new Handler() binds to the calling thread's Looper, so run needs a Looper thread,
            // normally the UI thread. The flag stays set during the wait, so a second resume
            // within 3 s schedules a second restore.
            new Handler().postDelayed(() -> {
                if (activity.statusText != null) {
                    activity.statusText.setVisibility(View.GONE);
                    activity.wxLoginButton.setVisibility(View.VISIBLE);
                    activity.uuidLoginButton.setVisibility(View.VISIBLE);
                }
                if (activity.autoWxLoginButton != null) {
                    activity.autoWxLoginButton.setVisibility(View.VISIBLE);
                }
                if (activity.autoUuidLoginButton != null) {
                    activity.autoUuidLoginButton.setVisibility(View.VISIBLE);
                }
                LoginXoActivity.setLoginFlag(activity, false);
            }, 3000);
        } else {
            LoginXoActivity.setLoginFlag(activity, false);
        }
    }
}
