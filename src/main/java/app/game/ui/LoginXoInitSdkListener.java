package app.game.ui;

import android.os.Handler;
import android.view.View;

import com.pridalin.view.LoginXoActivity;

import app.callback.CompletionListener;

/**
 * Once the publisher SDK has started: the loading dots; special channels log in as guest after 1 s, a saved WeChat
 * ("1") or guest ("2") login is repeated after 0.5 s, else the login buttons are shown; then the start event.
 */
public class LoginXoInitSdkListener implements CompletionListener {
    /**
     * Held for the life of the listener; every step below reads or changes this activity's views.
     */
    public final LoginXoActivity activity;

    public LoginXoInitSdkListener(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        activity.scheduleLoadingDots();
        // state is only compared when the channel is not special, so it must be non-null on that
        // path.
        String state = LoginXoActivity.getLoginState(activity);
        if (LoginXoActivity.checkSpecialChannel(activity)) {
            activity.loadingText.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's Looper, so complete() must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> activity.showToast("guest"), 1000);
        } else if (state.equals("1") || state.equals("2")) {
            activity.loadingText.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> activity.showToast(state.equals("1") ? "wx" : "guest"), 500);
        } else {
            activity.wxLoginButton.setVisibility(View.VISIBLE);
            activity.uuidLoginButton.setVisibility(View.VISIBLE);
        }
        // Runs on every branch. The delayed logins are only queued by then, so the start event is
        // logged before either of them.
        activity.logStartEvent();
    }
}
