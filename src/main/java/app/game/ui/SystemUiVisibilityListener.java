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
    public void onSystemUiVisibilityChange(int i) {
        // 5894 reapplies the immersive fullscreen flags each time the system UI visibility
        // changes.
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
