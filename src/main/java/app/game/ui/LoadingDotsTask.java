package app.game.ui;

import com.pridalin.view.LoginActivity;

/** The "logging in" dots: one to three dots, a step every 500 ms, until the game starts. */
public class LoadingDotsTask implements Runnable {
    public final LoginActivity activity;

    public LoadingDotsTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int step = LoginActivity.getLoginStep(activity);
        // The text is seven chars long. Step 3 gives substring(0, 4), one dot; step 1 gives three
        // dots. The step must stay within 0..7.
        activity.loadingText.setText("登录中....".substring(0, 7 - step));
        if (LoginActivity.setLoginStep(activity, step - 1) <= 0) {
            // Wraps back to 3 once the returned step is 0 or below.
            LoginActivity.setLoginStep(activity, 3);
        }
        // Removing first keeps a single pending tick, even if scheduleLoadingDots was called
        // elsewhere.
        activity.handler.removeCallbacks(this);
        activity.scheduleLoadingDots();
    }
}
