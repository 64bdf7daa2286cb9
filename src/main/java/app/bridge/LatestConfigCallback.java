/*
 * Receives the latest-config reply. On success the body is parsed as JSON, stored in
 * GameState.config and applied through applyConfig. On failure the activity's get-info retry is
 * shown and the reason is logged.
 */
package app.bridge;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;
import app.request.GameState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public class LatestConfigCallback implements RankCallback {

    /**
     * The task argument is not kept.
     */
    public LatestConfigCallback(LatestConfigTask task) {
    }

    @Override
    public void onFailure(String reason) {
        XXAppActivity.showGetInfoRetry();
        DebugLog.log("getLatestApk fail..." + reason);
    }

    @Override
    public void onSuccess(String reason) {
        DebugLog.log("getLatestConfig success..." + reason);
        JSONObject json = JSON.parseObject(reason);
        GameState.getInstance().config = json;
        GameState.getInstance().applyConfig();
    }
}
