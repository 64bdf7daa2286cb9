package app.game.ui;

import android.view.View;

import app.channel.sdk.AdManager;

/** Revive button: with free revives left, an ad then the free revive (ConfirmCallback); else the limit toast. */
public class ReviveButtonClickListener implements View.OnClickListener {
    public final ReviveDialog dialog;

    public ReviveButtonClickListener(ReviveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A count of zero or less shows the toast and never requests an ad.
        if (dialog.freeCount <= 0) {
            dialog.activity.runOnUiThread(new LimitToastRunnable(this));
            return;
        }
        // freeCount is not changed in this listener.
        AdManager.showAd(dialog.activity, new ConfirmCallback(this));
    }
}
