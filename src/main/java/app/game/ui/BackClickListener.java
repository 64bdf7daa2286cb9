package app.game.ui;

import android.view.View;

/** Settle dialog's back button: continue as "next" does, without an ad. */
public class BackClickListener implements View.OnClickListener {
    public final GameOverDialog owner;

    public BackClickListener(GameOverDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Goes through GameOverDialog.goNextLevel, so any change there affects this button too.
        GameOverDialog.goNextLevel(this.owner);
    }
}
