/*
 * Handles the server config reply that follows a successful login. A reply that passes
 * isConfigComplete becomes the shared GameState config, and the game is launched on the UI thread.
 * A failed request or an incomplete reply clears loggingIn and shows the login buttons again. The
 * null checks let the same code serve both layouts.
 */
package com.pridalin.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.request.GameState;
import app.net.api.callback.RankCallback;

import app.game.ui.util.DebugLog;

public class LoginADConfigCallback implements RankCallback {
    public final LoginADConfigFetchTask task;
    public LoginADConfigCallback(LoginADConfigFetchTask task){
        this.task=task;
    }
    @Override
    public void onFailure(String data) {
        DebugLog.log("getLatestConfig fail...", data);
        task.activity.loggingIn=false;
        if(task.activity.guestLoginButton!=null){
            task.activity.guestLoginButton.setVisibility(View.GONE);
            task.activity.wxLoginLayout.setVisibility(View.VISIBLE);

        }
        if(task.activity.autoWxLayout!=null) {
            task.activity.autoWxLayout.setVisibility(View.VISIBLE);
        }
        if(task.activity.autoUuidLayout!=null) {
            task.activity.autoUuidLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onSuccess(String data) {
        DebugLog.log("getLatestConfig success...", data);
        if (task.activity.isConfigComplete(data)){
            JSONObject jsonObject = JSON.parseObject(data);
            // Stored before LaunchGameTask is posted, so the config is in place by the time
            // launchGame starts the game activity.
            GameState.getInstance().config = jsonObject;
            task.activity.runOnUiThread(new LaunchGameTask(this));
        }else {
            // An incomplete config is treated like a failed request: nothing is stored and the
            // user can retry.
            task.activity.loggingIn=false;
            if(task.activity.guestLoginButton!=null){
                task.activity.guestLoginButton.setVisibility(View.GONE);
                task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            }
            if(task.activity.autoWxLayout!=null) {
                task.activity.autoWxLayout.setVisibility(View.VISIBLE);
            }
            if(task.activity.autoUuidLayout!=null) {
                task.activity.autoUuidLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
