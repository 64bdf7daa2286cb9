/*
 * For game rounds 5 through 30 inclusive, this passes an AdCloseListener to
 * AdManager.notifyFailure, and that listener closes and counts the dialog. For any round outside
 * that range, it closes and counts at once.
 */
package app.game.ui;

import android.view.View;

import app.channel.sdk.AdManager;

/**
 * 计数在 5 到 30 之间时先展示广告再关闭，否则直接关闭
 */
public class NextClickListener implements View.OnClickListener {
    public final GameOverDialog owner;

    public NextClickListener(GameOverDialog gameOverDialog) {
        this.owner = gameOverDialog;
    }

    @Override
    public void onClick(View view) {
        // E.g. round 4 or 31 closes immediately, while round 5 or 30 goes through the ad manager.
        if (GameOverDialog.getGameRound(this.owner) < 5) {
            GameOverDialog.closeAndCount(this.owner);
        } else if (GameOverDialog.getGameRound(this.owner) > 30) {
            GameOverDialog.closeAndCount(this.owner);
        } else {
            AdManager.getInstance().notifyFailure(GameOverDialog.getActivity(this.owner), new AdCloseListener(this));
        }
    }
}
