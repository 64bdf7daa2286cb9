/*
 * Passes every click straight to GameOverDialog.triggerMoreReward for the dialog it was built
 * with.
 */
package app.game.ui;

import android.view.View;

/**
 * 点击后交由 GameOverDialog 处理
 */
public class MoreRewardClickListener implements View.OnClickListener {
    public final GameOverDialog owner;

    public MoreRewardClickListener(GameOverDialog gameOverDialog) {
        this.owner = gameOverDialog;
    }

    @Override
    public void onClick(View view) {
        GameOverDialog.triggerMoreReward(this.owner);
    }
}
