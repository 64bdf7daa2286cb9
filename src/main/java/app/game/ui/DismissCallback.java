/*
 * Whatever result code arrives, this notifies the game-over dialog behind the click-counter
 * listener with 1 and then dismisses that dialog.
 */
package app.game.ui;

import app.ad.AdCallback;

/**
 * 关闭回调
 */
public class DismissCallback implements AdCallback {
    public final ClickCounterListener owner;

    public DismissCallback(ClickCounterListener clickCounterListener) {
        this.owner = clickCounterListener;
    }

    @Override
    public void onResult(int code) {
        GameOverDialog.notifyCallback(this.owner.owner, 1);
        this.owner.owner.dismiss();
    }
}
