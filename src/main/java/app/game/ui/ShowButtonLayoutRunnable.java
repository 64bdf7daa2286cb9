package app.game.ui;

import android.view.View;
import android.widget.FrameLayout;

/** Shows the reward button row again once the settle animation has played. */
public class ShowButtonLayoutRunnable implements Runnable {
    public final GameOverDialog dialog;
    public final FrameLayout layout;

    public ShowButtonLayoutRunnable(GameOverDialog dialog, FrameLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Only layout is touched. As a view change, this has to run on the UI thread.
        layout.setVisibility(View.VISIBLE);
    }
}
