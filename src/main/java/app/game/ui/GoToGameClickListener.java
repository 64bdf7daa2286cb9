package app.game.ui;

import android.view.View;

/** "Continue" on the red-packet level page: back to the game. */
public class GoToGameClickListener implements View.OnClickListener {
    public final GetLevelDialog dialog;

    public GoToGameClickListener(GetLevelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This only closes the dialog; nothing else changes here.
        dialog.dismiss();
    }
}
