package app.game.ui;

import android.view.View;

/** Re-applies the immersive flags on the settle dialog whenever the system bars come back. */
public class GameOverSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final GameOverDialog dialog;

    public GameOverSystemUiListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
