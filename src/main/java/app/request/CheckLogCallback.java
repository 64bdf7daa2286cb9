/*
 * Records whether the server already holds an event log: on ret 0 it sets
 * StatisticsReporter.logMissing to the inverse of isExist; failures are only logged.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.game.ui.util.DebugLog;
import app.stats.StatisticsReporter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CheckLogCallback implements RankCallback {

    public CheckLogCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        DebugLog.log("cost-fail：", data);
    }

    @Override
    public void onSuccess(String data) {
        DebugLog.log("checkLog", data);
        if (data.equals("")) return;
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getIntValue("ret") == 0) {
            // Example: isExist true gives logMissing false; an absent isExist reads as false, so
            // logMissing becomes true.
            StatisticsReporter.getInstance().logMissing = !jsonObject.getBooleanValue("isExist");
        }
    }
}
