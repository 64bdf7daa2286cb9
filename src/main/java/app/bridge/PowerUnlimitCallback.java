/*
 * Handles the result of an ad shown for unlimited power. State 0 adds one to
 * PowerManager.unlimitedTimes, sets recoverEndTime 900 seconds after now, saves, and sends code 0
 * to the Lua handler. Any other state sends a retry message to Lua instead.
 */
package app.bridge;

import app.game.ui.util.DebugLog;
import app.ad.AdCallback;
import app.data.PowerManager;
import com.alibaba.fastjson.JSONObject;
import app.mediation.CommonUtils;
import org.cocos2dx.game.XXAppActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.util.Date;

public final class PowerUnlimitCallback implements AdCallback {
    public final int luaHandler;

    public PowerUnlimitCallback(int luaHandler) {
        this.luaHandler = luaHandler;
    }

    @Override
    public void onResult(int state) {
        // Only 0 counts as success; every other state, positive or negative, takes the failure
        // branch.
        if ( state == 0) {
            PowerManager.getInstance().unlimitedTimes = PowerManager.getInstance().unlimitedTimes + 1;
            // Next recovery is now plus 900 seconds (15 minutes).
            PowerManager.getInstance().recoverEndTime = CommonUtils.formatDate( CommonUtils.addSeconds(new Date(),900L) );
            XXAppActivity.doSave();
            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("message", "无限体力中。");
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaHandler, json.toJSONString());
            // The handler is released after this single call, so the callback must not deliver a
            // second result.
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaHandler);
        } else {
            DebugLog.log("广告播放失败...");
            XXAppActivity.failResultToLua(luaHandler, "广告播放未完成，请再试一次。");
        }
    }
}
