/*
 * Handles the server's config reply after a successful login. A reply that passes validateConfig
 * is parsed into the shared GameState config, and StartGameTask is posted to open the game. A
 * rejected reply or a failed request clears loginPending and shows the loaded layout's login
 * buttons again, as LoginFailTask does.
 */
package com.pridalin.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.util.DebugLog;

import app.request.GameState;
import app.net.api.callback.RankCallback;

class LoginOldConfigCallback implements RankCallback {
    final LoginOldConfigFetchTask task;
    LoginOldConfigCallback(LoginOldConfigFetchTask task) {
        this.task = task;
    }
    @Override
    public void onSuccess(String result) {
        DebugLog.log("getLatestConfig success...", result);
        if (task.activity.validateConfig(result)) {
            JSONObject config = JSON.parseObject(result);
            // Stored before StartGameTask is posted, so the config is in place before the game
            // activity is started.
            GameState.getInstance().config = config;
            task.activity.runOnUiThread(new StartGameTask(this));
        } else {
            // The login state saved by LoginOldCallback is kept, so the next launch still
            // auto-logs in even though this config was rejected.
            task.activity.loginPending = false;
            if (task.activity.guestLoginView != null) {
                task.activity.guestLoginView.setVisibility(View.GONE);
                task.activity.wxLoginView.setVisibility(View.VISIBLE);
            }
            if (task.activity.autoWxLoginView != null) {
                task.activity.autoWxLoginView.setVisibility(View.VISIBLE);
            }
            if (task.activity.autoUuidLoginView != null) {
                task.activity.autoUuidLoginView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        DebugLog.log("getLatestConfig fail...", error);
        // Same recovery as a rejected reply: the user can start another login from the restored
        // buttons.
        task.activity.loginPending = false;
        if (task.activity.guestLoginView != null) {
            task.activity.guestLoginView.setVisibility(View.GONE);
            task.activity.wxLoginView.setVisibility(View.VISIBLE);
        }
        if (task.activity.autoWxLoginView != null) {
            task.activity.autoWxLoginView.setVisibility(View.VISIBLE);
        }
        if (task.activity.autoUuidLoginView != null) {
            task.activity.autoUuidLoginView.setVisibility(View.VISIBLE);
        }
    }

}
