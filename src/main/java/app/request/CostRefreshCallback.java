/*
 * Wraps the currency-cost reply from costCurrency: it forwards to the caller's delegate and, on
 * ret 0, copies the new gold and diamond into PlayerData.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.data.PlayerData;
import app.game.ui.util.DebugLog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CostRefreshCallback implements RankCallback {

    public final RankCallback delegate;

    public CostRefreshCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        DebugLog.log("cost-fail：", data);
        // The delegate receives an empty string here, not the failure text.
        delegate.onFailure("");
    }

    @Override
    public void onSuccess(String data) {
        DebugLog.log("cost", data);
        // Forwarded before the PlayerData update, so the delegate still sees the previous
        // balances.
        delegate.onSuccess(data);
        if (data.equals("")) return;
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getIntValue("ret") == 0) {
            PlayerData.getInstance().gold = jsonObject.getIntValue("gold");
            PlayerData.getInstance().diamond = jsonObject.getIntValue("diamond");
        }
    }
}
