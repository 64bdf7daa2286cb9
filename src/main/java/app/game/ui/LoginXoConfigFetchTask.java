/*
 * Asks ServerApi for the latest config and takes the answer itself as the RankCallback. A valid
 * response is parsed into GameState's config, and then the game starts with the login JSON kept at
 * construction. An invalid response or a failed request clears LoginXoActivity's login flag and
 * shows the login buttons again. All view work goes through runOnUiThread, so the callbacks may
 * arrive on any thread.
 */
package app.game.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pridalin.view.LoginXoActivity;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;
import app.request.GameState;
import app.request.ServerApi;

/** After LoginXoActivity's login: downloads the config, keeps it for the game and starts the game with the login JSON. */
public class LoginXoConfigFetchTask implements Runnable, RankCallback {
    public final LoginXoActivity activity;
    public final String loginJson;

    public LoginXoConfigFetchTask(LoginXoActivity activity, String loginJson) {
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
        // A response that fails the activity's check is handled exactly like a failed request,
        // with the response text as the message.
        if (!LoginXoActivity.isInputValid(activity, response)) {
            onFailure(response);
            return;
        }
        // The config is stored before jumpToGame is queued, so the game started from it can read
        // the config.
        GameState.getInstance().config = JSON.parseObject(response);
        activity.runOnUiThread(() -> activity.jumpToGame(loginJson));
    }

    @Override
    public void onFailure(String message) {
        DebugLog.log("getLatestConfig fail...", message);
        activity.runOnUiThread(() -> {
            // Clearing the flag here means a later LoginXoResumeRunnable only resets it and does
            // not schedule the delayed button restore.
            LoginXoActivity.setLoginFlag(activity, false);
            if (activity.statusText != null) {
                activity.statusText.setVisibility(View.GONE);
                activity.wxLoginButton.setVisibility(View.VISIBLE);
            }
            if (activity.autoWxLoginButton != null) {
                activity.autoWxLoginButton.setVisibility(View.VISIBLE);
            }
            if (activity.autoUuidLoginButton != null) {
                activity.autoUuidLoginButton.setVisibility(View.VISIBLE);
            }
        });
    }
}
