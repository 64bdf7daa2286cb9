/*
 * Starts the red-packet settle chain. It requests the level red bag for the current stage
 * template, using the starlev of curResultJson and a flag that is true only when stage is above 1.
 * The RewardCallback it passes keeps json, winnable and luaHandler for later steps.
 */
package app.bridge;

import app.request.ServerApi;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public final class SettleRedPacketTask implements Runnable{

    public final int stage;
    public final JSONObject json;
    public final boolean winnable;
    public final int luaHandler;
    public SettleRedPacketTask(int stage, JSONObject json, boolean winnable, int luaHandler){
        this.stage = stage;
        this.json = json;
        this.winnable = winnable;
        this.luaHandler = luaHandler;
    }
    @Override
    public void run() {
        ServerApi api = ServerApi.getInstance(XXAppActivity.mThis);
        api.queryLevelRedbag(
                XXAppActivity.curStageTemplate.stageId,
                XXAppActivity.curResultJson.getIntValue("starlev"),
                stage > 1,
                new RewardCallback(this)
        );
    }
}
