package app.game.ui;

import android.app.Activity;

import app.game.ui.listener.GameOverListener;

/** The revive dialog of review builds: one revive offered, counts not tracked. */
public class ReviewReviveDialog extends ReviveDialog {
    public ReviewReviveDialog(Activity activity, GameOverListener listener) {
        super(activity, listener);
        // Set after super and before onCreate reads it for the label.
        freeCount = 1;
    }
}
