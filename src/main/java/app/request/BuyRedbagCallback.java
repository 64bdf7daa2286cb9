/*
 * Handles a buy-by-redbag reply with no caller callback: failures are only logged, and a ret 0
 * reply sets the balance from redbagNum and num.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import app.data.PlayerData;
import app.game.ui.util.DebugLog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BuyRedbagCallback implements RankCallback {
    public BuyRedbagCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("buyItemByRedbag fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        DebugLog.log("buyItemByRedbag success..." + data);
        // An empty reply returns here before parsing, leaving PlayerData unchanged.
        if (data.equals("")) return;
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getIntValue("ret") == 0) {
            PlayerData.getInstance().setBalance(jsonObject.getIntValue("redbagNum"), jsonObject.getIntValue("num"));
        }
    }
}
