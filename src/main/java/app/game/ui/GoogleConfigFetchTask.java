/*
 * run asks ServerApi for the latest config, with this object as the callback. A response that
 * passes LoginGoogleActivity.isInputValid is parsed into GameState's config. The game is then
 * started on the UI thread with the stored login JSON. An invalid response goes through onFailure,
 * which shows both login buttons again so the player can retry.
 */
package app.game.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pridalin.view.LoginGoogleActivity;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;
import app.request.GameState;
import app.request.ServerApi;

/** After LoginGoogleActivity's login: downloads the config, keeps it for the game and starts the game with the login JSON. */
public class GoogleConfigFetchTask implements Runnable, RankCallback {
    public final LoginGoogleActivity activity;
    public final String loginJson;

    public GoogleConfigFetchTask(LoginGoogleActivity activity, String loginJson) {
        this.activity = activity;
        this.loginJson = loginJson;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).queryConfig(this);
    }

    @Override
    public void onSuccess(String response) {
        DebugLog.log("getLatestConfig success...", response);
        if (!LoginGoogleActivity.isInputValid(activity, response)) {
            onFailure(response);
            return;
        }
        GameState.getInstance().config = JSON.parseObject(response);
        // runOnUiThread runs the jump at once when already on the UI thread and posts it
        // otherwise, so the view change is made on the UI thread.
        activity.runOnUiThread(() -> activity.jumpToGame(loginJson));
    }

    @Override
    public void onFailure(String message) {
        DebugLog.log("getLatestConfig fail...", message);
        activity.runOnUiThread(() -> {
            activity.wxLoginButton.setVisibility(View.VISIBLE);
            activity.uuidLoginButton.setVisibility(View.VISIBLE);
        });
    }
}
