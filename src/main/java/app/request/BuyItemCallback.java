/*
 * Wraps a buy-item reply: it logs, forwards the raw reply to the caller's delegate, then on ret 0
 * copies gold and diamond from the reply into PlayerData.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import app.data.PlayerData;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BuyItemCallback implements RankCallback {

    public final RankCallback delegate;

    public BuyItemCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("buyItemByRedbag fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("buyItem success...", data);
        // The delegate runs before PlayerData is updated, so it still sees the old gold and
        // diamond.
        delegate.onSuccess(data);
        if (data.equals("")) return;
        JSONObject jsonObject = JSON.parseObject(data);
        // A reply with no ret key also passes, because getIntValue returns 0 for an absent key.
        if (jsonObject.getIntValue("ret") == 0) {
            PlayerData.getInstance().gold = jsonObject.getIntValue("gold");
            PlayerData.getInstance().diamond = jsonObject.getIntValue("diamond");
        }
    }
}
