/*
 * Handles the level red-bag reply. Success adds one to supTicketRewardGetedCount and posts a
 * SettleDialogOpener; the reply body is never read. Failure sends a claim-failed message to the
 * task's Lua handler.
 */
package app.bridge;

import app.data.PlayerData;
import app.net.api.callback.RankCallback;
import org.cocos2dx.game.XXAppActivity;

public class RewardCallback implements RankCallback {
    public final SettleRedPacketTask owner;
    public RewardCallback(SettleRedPacketTask owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data) {
        PlayerData.getInstance().supTicketRewardGetedCount++;
        XXAppActivity.mHandler.post(new SettleDialogOpener(this));
    }

    @Override
    public void onFailure(String reason) {
        XXAppActivity.failResultToLua(owner.luaHandler, "领取奖励失败");
    }
}
