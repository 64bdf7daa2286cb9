package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginActivity;

import app.callback.CompletionListener;

/** Once the publisher SDK has started: the loading dots, the start event and the channel login. */
public class InitSdkListener implements CompletionListener {
    public final LoginActivity activity;

    public InitSdkListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        // The dots and text appear before the login starts, so progress shows while it runs.
        activity.scheduleLoadingDots();
        activity.loadingText.setVisibility(View.VISIBLE);
        activity.logEvent("启动客户端");
        activity.startLogin("");
    }
}
