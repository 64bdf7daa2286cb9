/*
 * Handles the config query that follows a login. A valid config is parsed into GameState and the
 * game starts; a failed or incomplete response clears loggingIn and brings back the login buttons
 * so the user can retry.
 */
package com.pridalin.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.text.TextBuilder;

import app.request.GameState;
import app.net.api.callback.RankCallback;

public class LoginOneConfigCallback implements RankCallback {
    public final LoginOneConfigFetchTask task;

    public LoginOneConfigCallback(LoginOneConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String msg) {


        TextBuilder.log("getLatestConfig fail...", msg);

        task.activity.loggingIn = false;// no auto login , close it
        // In the manual layout only the WeChat button is shown again here, and the status text
        // view is hidden.
        if (task.activity.guestLoginView != null) {
            task.activity.guestLoginView.setVisibility(View.GONE);
            task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
        }
        if (task.activity.autoWxLoginLayout != null) task.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
        if (task.activity.autoUuidLoginLayout != null) task.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String msg) {

        TextBuilder.log("getLatestConfig success...", msg);

        // Invalid JSON or any missing config_ key is handled the same way as a failed request.
        if (!task.activity.isConfigValid(msg)) {
            task.activity.loggingIn = false;// no auto login , close it
            if (task.activity.guestLoginView != null) {
                task.activity.guestLoginView.setVisibility(View.GONE);
                task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            }
            if (task.activity.autoWxLoginLayout != null) task.activity.autoWxLoginLayout.setVisibility(View.VISIBLE);
            if (task.activity.autoUuidLoginLayout != null) task.activity.autoUuidLoginLayout.setVisibility(View.VISIBLE);
            return;
        }
        JSONObject config = JSON.parseObject(msg);
        // The config is kept only in the shared GameState; startGame receives the user JSON, not
        // this config.
        GameState.getInstance().config = config;

        // runOnUiThread calls startGame directly when already on the UI thread and posts it
        // otherwise.
        task.activity.runOnUiThread(new LoginSuccessRunnable(this));

    }
}
