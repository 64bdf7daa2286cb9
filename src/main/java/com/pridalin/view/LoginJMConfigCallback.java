/*
 * Receives the config query result for one LoginJMConfigFetchTask. A failed request, or a body
 * missing any required config key, clears loginInProgress and shows the retry buttons again. A
 * valid body is parsed, stored in the GameState singleton and followed by the game launch on the
 * UI thread.
 */
package com.pridalin.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.util.DebugLog;

import app.request.GameState;
import app.net.api.callback.RankCallback;

public class LoginJMConfigCallback implements RankCallback {
    public final LoginJMConfigFetchTask task;

    public LoginJMConfigCallback(LoginJMConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String error) {
        DebugLog.log("getLatestConfig fail...", error);
        task.activity.loginInProgress = false;
        // In the manual layout this brings back the wx button; in the automatic layout it brings
        // back both auto buttons.
        if (task.activity.guestLoginText != null) {
            task.activity.guestLoginText.setVisibility(View.GONE);
            task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
        }
        if (task.activity.autoWxLoginLayout != null) {
            task.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
        }
        if (task.activity.autoUuidLoginLayout != null) {
            task.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String body) {
        DebugLog.log("getLatestConfig success...", body);
        if (!LoginJMActivity.isConfigValid(task.activity, body)) {
            task.activity.loginInProgress = false;
            if (task.activity.guestLoginText != null) {
                task.activity.guestLoginText.setVisibility(View.GONE);
                task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            }
            if (task.activity.autoWxLoginLayout != null) {
                task.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
            }
            if (task.activity.autoUuidLoginLayout != null) {
                task.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Stored before the launch is posted, so the config is already in place when launchGame
        // runs.
        JSONObject config = JSON.parseObject(body);
        GameState.getInstance().config = config;
        // LaunchGameRunnable reaches the activity and the loginData through this callback's task.
        task.activity.runOnUiThread(new LaunchGameRunnable(this));
    }
}
