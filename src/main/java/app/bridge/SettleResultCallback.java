/*
 * Finishes the plain settle path when the dialog reports a result. It sets isFirst from showRetry,
 * logs the ratio and settle fields, reports a level clear when settle_addRedPacket is positive,
 * and records a next-level statistic for levels 10 and below. It then sends resultJson to Lua.
 */
package app.bridge;

import android.util.Log;

import app.game.ui.listener.GameOverListener;
import app.request.ServerApi;
import app.stats.StatisticsReporter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public class SettleResultCallback implements GameOverListener{
    public final RedBagPageTask task;

    public SettleResultCallback(RedBagPageTask task){
        this.task = task;
    }
    @Override
    public void onResult(String result) {
        task.resultJson.put("isFirst",this.task.showRetry ? 1 : 0);
        JSONObject json = JSON.parseObject(result);
        int ratio = json.getIntValue("ratio");
        // For example, ratio 3 gives award2 true, while ratio 1 gives false.
        boolean award2 = ratio > 1;
        Log.v("惊喜界面进入解锁","ratio:" + ratio);
        Log.v("惊喜界面进入解锁","settle_addRedPacket:" + XXAppActivity.settle_addRedPacket);
        Log.v("惊喜界面进入解锁","settle_currentLevel:" + XXAppActivity.settle_currentLevel);
        Log.v("惊喜界面进入解锁","settle_newPassStar:" + XXAppActivity.settle_newPassStar);
        if (XXAppActivity.settle_addRedPacket > 0) {
            ServerApi.getInstance(XXAppActivity.mThis).reportLevelClear(String.valueOf(XXAppActivity.settle_currentLevel),String.valueOf(XXAppActivity.settle_newPassStar),award2);
        }
        if (XXAppActivity.settle_currentLevel <= 10)
            StatisticsReporter.getInstance().report("下一关",XXAppActivity.settle_currentLevel);
        // The task's level field is used as the Lua handler id here, so whoever builds a
        // RedBagPageTask must pass the handler in level.
        XXAppActivity.javaToLua(task.level, task.resultJson.toJSONString());
    }
    
}
