/*
 * Consumes every touch on the view it is attached to by returning true, so nothing under that view
 * reacts.
 */
package app.game.ui;

import android.view.MotionEvent;
import android.view.View;

/** Swallows touches while the coins fly. */
public class CoinFlyTouchListener implements View.OnTouchListener {
    public final GameOverDialog dialog;

    public CoinFlyTouchListener(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
