package app.game.ui;

import android.view.View;

import com.pridalin.view.LoginGoogleActivity;

import app.callback.CompletionListener;

/** Once the publisher SDK has started: the loading dots, the start event and the guest login. */
public class GoogleInitSdkListener implements CompletionListener {
    public final LoginGoogleActivity activity;

    public GoogleInitSdkListener(LoginGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        // The dots start before the login so they show while it runs. This login always uses the
        // guest type.
        activity.scheduleLoadingDots();
        activity.loadingText.setVisibility(View.VISIBLE);
        activity.logStartEvent();
        activity.showToast("guest");
    }
}
