/*
 * Shows the SupTicketReward ad when run and routes its result to SupTicketRewardCallback, which
 * reads rewardId back from this runnable.
 */
package app.bridge;

import app.channel.sdk.AdManager;
import app.stats.AdType;

import org.cocos2dx.game.XXAppActivity;

public final class SupTicketRewardRunnable implements Runnable {

    public final int rewardId;

    public SupTicketRewardRunnable(int rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void run() {
        AdManager.showAd(XXAppActivity.mThis, AdType.SupTicketReward, "", new SupTicketRewardCallback(this));
    }
}
