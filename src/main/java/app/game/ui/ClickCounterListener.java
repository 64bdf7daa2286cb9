/*
 * Alternates on the shared ad counter. On odd counts it shows an ad whose callback later dismisses
 * the dialog; on even counts it notifies the dialog with 1 and dismisses it at once.
 */
package app.game.ui;

import android.view.View;

import app.channel.sdk.AdManager;

/**
 * 点击计数监听
 */
public class ClickCounterListener implements View.OnClickListener {
    public final GameOverDialog owner;

    public ClickCounterListener(GameOverDialog gameOverDialog) {
        this.owner = gameOverDialog;
    }

    @Override
    public void onClick(View view) {
        if (AdManager.counter % 2 == 1) {
            AdManager.showAd(GameOverDialog.getActivity(this.owner), new DismissCallback(this));
        } else {
            GameOverDialog.notifyCallback(this.owner, 1);
            this.owner.dismiss();
        }
        // Incremented after either branch, so clicks alternate; e.g. counter 3 shows an ad and
        // becomes 4.
        AdManager.counter++;
    }
}
