package app.game.ui;

import android.view.View;

/** Re-applies the immersive flags on the settle dialog whenever the system bars come back. */
public class GameOverSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final GameOverDialog dialog;

    public GameOverSystemUiListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Every visibility change, even one that shows the bars, resets all the flags.
        // IMMERSIVE_STICKY lets bars that are swiped in hide again.
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
