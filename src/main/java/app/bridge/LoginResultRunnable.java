package app.bridge;

import app.data.PlayerData;
import app.net.api.callback.RankCallback;
import app.request.GameState;
import app.request.ServerApi;
import app.util.DisplayUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

/**
 * Returning player: loads the saved game from the server, then starts the heartbeat and answers Lua.
 */
public final class LoginResultRunnable implements Runnable, RankCallback {
    public final LoginListener owner;
    public final UserInfo data;

    public LoginResultRunnable(LoginListener owner, UserInfo data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        GameState.getInstance().setPlayerData(data);
        ServerApi.getInstance(XXAppActivity.mThis).queryData(this);
    }

    @Override
    public void onSuccess(String response) {
        JSONObject reply = JSON.parseObject(response);
        // A null reply or an empty or missing "data" means no saved game, and the current state is
        // kept.
        String save = reply == null ? null : reply.getString("data");
        if (save != null && !save.isEmpty()) {
            GameState.getInstance().fromJson(JSON.parseObject(save));
            // this login is the last one from now on (fromJson has checked the one before)
            PlayerData.getInstance().setLastLoginTime(DisplayUtils.now());
        }
        // The heartbeat starts 100 ms later whether or not a save was loaded.
        XXAppActivity.mHandler.postDelayed(XXAppActivity.mThis.heartbeatRunnable, 100L);
        // On success Lua is answered through the login's rewardId handler.
        XXAppActivity.userInfoToLua(owner.owner.rewardId);
    }

    @Override
    public void onFailure(String message) {
        // A failed query starts no heartbeat.
        XXAppActivity.LoginfailResultToLua(owner.owner.rewardId, message);
    }
}
