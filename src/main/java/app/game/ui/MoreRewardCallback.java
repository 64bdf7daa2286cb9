package app.game.ui;

import app.ad.AdCallback;

/** After the settle reward video: a watched ad flies the coins, then the dialog closes with ratio 2. */
public class MoreRewardCallback implements AdCallback {
    public final GameOverDialog owner;

    public MoreRewardCallback(GameOverDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code) {
        // Any code other than 0 does nothing here.
        if (code == 0) {
            // The second argument is 1 only when redPacket is positive.
            owner.showCoinFlight(1, owner.redPacket > 0 ? 1 : 0);
        }
    }
}
