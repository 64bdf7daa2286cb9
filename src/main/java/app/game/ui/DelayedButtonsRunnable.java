/*
 * Reveals the settle dialog's buttons when run. It restores full opacity on the next, reward and
 * back controls and animates the reward button. If the dialog has the guide enabled, it shows and
 * animates the guide. It then wires the buttons.
 */
package app.game.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the settle buttons after the delay used from round 20 on (same steps as the inline branch). */
public class DelayedButtonsRunnable implements Runnable {
    public final GameOverDialog dialog;
    public final TextView textNext;
    public final TextView textReward;
    public final LinearLayout llBack;

    public DelayedButtonsRunnable(GameOverDialog dialog, TextView textNext, TextView textReward, LinearLayout llBack) {
        this.dialog = dialog;
        this.textNext = textNext;
        this.textReward = textReward;
        this.llBack = llBack;
    }

    @Override
    public void run() {
        textNext.setAlpha(1.0f);
        textReward.setAlpha(1.0f);
        llBack.setAlpha(1.0f);
        dialog.animateRewardButton();
        if (dialog.guideEnabled) {
            dialog.guideLayout.setVisibility(View.VISIBLE);
            dialog.startGuideAnimation();
        }
        // setupButtons runs last, after the controls are visible again.
        dialog.setupButtons();
    }
}
