package app.game.ui;

import android.view.View;

/** Keeps the invite page immersive. */
public class InvitationUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final InvitationDialog dialog;

    public InvitationUiVisibilityListener(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
