/*
 * Logs a full-screen video ad result, then calls _getSupTicketReward with this rewardId and 0
 * whatever code came back.
 */
package app.bridge;

import app.ad.AdCallback;
import app.game.ui.util.DebugLog;
import org.cocos2dx.game.XXAppActivity;

public final class FullScreenAdCallback implements AdCallback {

    public final int rewardId;

    public FullScreenAdCallback(int rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void onResult(int ret) {
        DebugLog.log("全屏视频广告." + ret);
        XXAppActivity._getSupTicketReward(rewardId, 0);
    }
}
