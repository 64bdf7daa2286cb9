/*
 * Turns a rewarded-video result into a reward call: code 0 grants the reward for the owner's
 * rewardId with flag 1, and any other code sends a failure message to Lua for that rewardId.
 */
package app.bridge;

import android.util.Log;

import app.ad.AdCallback;
import org.cocos2dx.game.XXAppActivity;

/**
 * 游戏中视频广告回调
 */
public class SupTicketRewardCallback implements AdCallback {

    public final SupTicketRewardRunnable owner;

    public SupTicketRewardCallback(SupTicketRewardRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code) {
        Log.v("getSupTicketReward", "showVideoAd:" + owner.rewardId);
        if (code == 0) {
            XXAppActivity._getSupTicketReward(owner.rewardId, 1);
        } else {
            XXAppActivity.failResultToLua(owner.rewardId, "领取奖励失败");
        }
    }
}
