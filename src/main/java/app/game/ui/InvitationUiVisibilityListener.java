/*
 * Whenever the invite dialog's system UI visibility changes, sets all the immersive-sticky flags
 * again on its decor view. This hides the status and navigation bars while keeping the layout
 * stable.
 */
package app.game.ui;

import android.view.View;

/** Keeps the invite page immersive. */
public class InvitationUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final InvitationDialog dialog;

    public InvitationUiVisibilityListener(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        this.dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
