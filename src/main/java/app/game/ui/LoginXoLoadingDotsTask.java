package app.game.ui;

import com.pridalin.view.LoginXoActivity;

/** The "logging in" dots of LoginXoActivity's status text: one to three dots, a step every 500 ms; stops without it. */
public class LoginXoLoadingDotsTask implements Runnable {
    public final LoginXoActivity activity;

    public LoginXoLoadingDotsTask(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Drops any still-pending post of this same runnable, so one instance never has two queued
        // runs.
        activity.handler.removeCallbacks(this);
        if (activity.statusText == null) {
            return;
        }
        int step = LoginXoActivity.getLoginStep(activity);
        // "登录中...." has seven characters. Step 3 shows one dot, 2 shows two and 1 shows three; a
        // step above 7 would throw.
        activity.statusText.setText("登录中....".substring(0, 7 - step));
        // Once setLoginStep reports 0 or less, the step restarts at 3, so the dots keep cycling.
        if (LoginXoActivity.setLoginStep(activity, step - 1) <= 0) {
            LoginXoActivity.setLoginStep(activity, 3);
        }
        activity.scheduleLoadingDots();
    }
}
