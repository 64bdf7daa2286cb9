/*
 * Ends the red-bag chain by turning the server reply into a Lua result. When ret is 0, it marks
 * the stage's cached red bag as opened, saves, and sends code 0 nested under data, with the
 * reply's num as ticket.
 */
package app.bridge;

import android.util.Log;

import app.data.StageCache;
import app.data.RedBagState;
import app.net.api.callback.RankCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

/**
 * Handles the open-red-bag server reply, reaching the stage and Lua handler through
 * RedBagOpenTask, RedBagCheckCallback and RedBagAdTask.
 */
public class RedBagOpenCallback implements RankCallback {

    public final RedBagOpenTask owner;

    public RedBagOpenCallback(RedBagOpenTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject out = JSON.parseObject(data);
        // When ret is not 0, Lua gets the same failure as a failed request.
        if (out.getIntValue("ret") == 0) {
            StageCache cache = StageCache.getInstance();
            int stage = owner.owner.owner.stage;
            RedBagState state = cache.redBags.get(stage);
            // A stage with no cached entry is not treated as an error; the save and the success
            // reply still happen.
            if (state != null) {
                state.opened = true;
            }
            XXAppActivity.doSave();
            JSONObject json = new JSONObject();
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("message", "suc");
            // getIntValue yields 0 when num is absent, so Lua would then receive ticket 0.
            result.put("ticket", out.getIntValue("num"));
            json.put("data", result);
            XXAppActivity.javaToLua(owner.owner.owner.luaHandler, json.toJSONString());
        } else {
            onFailure(data);
        }
    }

    @Override
    public void onFailure(String reason) {
        Log.v("XXAppActivity", "openRedBagPage:" + owner.owner.owner.luaHandler);
        XXAppActivity.failResultToLua(owner.owner.owner.luaHandler, "获取红包失败");
    }
}
