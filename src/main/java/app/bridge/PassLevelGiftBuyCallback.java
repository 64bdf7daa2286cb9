/*
 * Handles the server's reply to buying a pass-level gift with diamonds. A non-empty reply whose
 * JSON has ret 0 gives gift.items to Lua through showBuyItem, along with the stored json. Any
 * other reply, and any request failure, sends the same retry message.
 */
package app.bridge;

import app.net.api.callback.RankCallback;
import app.table.PassLevelGift;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

/**
 * Diamond payment of a pass-level gift: when the server took the diamonds (ret 0) the gift's items are granted.
 */
public final class PassLevelGiftBuyCallback implements RankCallback {
    public final int luaHandler;
    public final PassLevelGift gift;
    public final JSONObject json;

    public PassLevelGiftBuyCallback(int luaHandler, PassLevelGift gift, JSONObject json) {
        this.luaHandler = luaHandler;
        this.gift = gift;
        this.json = json;
    }

    @Override
    public void onSuccess(String response) {
        // The empty-string check comes first, so the JSON parse never runs on an empty reply.
        if (!response.equals("") && JSON.parseObject(response).getIntValue("ret") == 0) {
            XXAppActivity.showBuyItem(luaHandler, gift.items, json);
        } else {
            XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
        }
    }

    @Override
    public void onFailure(String message) {
        XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
    }
}
