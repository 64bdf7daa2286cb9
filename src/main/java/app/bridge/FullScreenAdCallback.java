package app.bridge;

import app.ads.AdCallback;
import app.game.util.DebugLog;
import org.cocos2dx.game.XXAppActivity;

/**
 * Any ad result counts as finished: the reward call always passes 0, whatever code the ad returns.
 */
public final class FullScreenAdCallback implements AdCallback {

    public final int rewardId;

    public FullScreenAdCallback(int rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void onAdResult(int ret) {
        DebugLog.log("全屏视频广告." + ret);
        XXAppActivity._getSupTicketReward(rewardId, 0);
    }
}
