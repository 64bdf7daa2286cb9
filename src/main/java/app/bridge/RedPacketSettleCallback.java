/*
 * Finishes the red-packet settle path when the dialog reports a result. It reaches the
 * SettleRedPacketTask through SettleDialogOpener and RewardCallback and sets isFirst from
 * winnable. It reports a level clear when settle_addRedPacket is positive, then sends the task's
 * json to its Lua handler.
 */
package app.bridge;

import app.game.ui.listener.GameOverListener;
import app.request.ServerApi;
import app.stats.StatisticsReporter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public class RedPacketSettleCallback implements GameOverListener {

    public final SettleDialogOpener owner;

    public RedPacketSettleCallback(SettleDialogOpener owner){
        this.owner = owner;
    }
    @Override
    public void onResult(String result) {
        owner.callback.owner.json.put("isFirst", this.owner.callback.owner.winnable ? 1 : 0);
        JSONObject json = JSON.parseObject(result);
        int ratio = json.getIntValue("ratio");
        // A ratio above 1 means the doubled award. For example, ratio 2 gives true, while 1 or a
        // missing ratio (read as 0) gives false.
        boolean award2 = ratio > 1;
        if (XXAppActivity.settle_addRedPacket > 0) {
            ServerApi.getInstance(XXAppActivity.mThis).reportLevelClear(String.valueOf(XXAppActivity.settle_currentLevel),String.valueOf(XXAppActivity.settle_newPassStar),award2);
        }
        if (XXAppActivity.settle_currentLevel <= 10)
            StatisticsReporter.getInstance().report("下一关",XXAppActivity.settle_currentLevel);
        XXAppActivity.javaToLua(owner.callback.owner.luaHandler, owner.callback.owner.json.toJSONString());
    }
}
