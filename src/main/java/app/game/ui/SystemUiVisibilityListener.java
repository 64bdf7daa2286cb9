package app.game.ui;

import android.view.View;

/**
 * 系统 UI 可见性监听
 */
public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final GetLevelDialog dialog;

    public SystemUiVisibilityListener(GetLevelDialog getLevelDialog) {
        this.dialog = getLevelDialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Reapplies the immersive fullscreen flags each time the system UI visibility
        // changes.
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
