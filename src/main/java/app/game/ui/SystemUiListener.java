/*
 * Keeps the game activity in sticky immersive full screen by resetting the decor view flags on
 * every system UI visibility change.
 */
package app.game.ui;

import android.view.View;

import org.cocos2dx.game.XXAppActivity;

public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final XXAppActivity activity;

    public SystemUiListener(XXAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The flags hide the navigation and status bars, and the layout-stable and layout flags
        // keep content laid out as if the bars were absent.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
