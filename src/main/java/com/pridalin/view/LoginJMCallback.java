/*
 * Handles the SDK login result for one LoginJMTask. On success it records the login type for the
 * next start and passes the user details on to the config fetch. On failure it restores the login
 * buttons on the UI thread.
 */
package com.pridalin.view;

import login.ui.support.UserBean;
import app.login.LoginCallback;
import app.game.ui.util.LoginPrefs;
import app.game.ui.util.DebugLog;

import com.alibaba.fastjson.JSONObject;

public class LoginJMCallback implements LoginCallback {
    public final LoginJMTask task;

    public LoginJMCallback(LoginJMTask task) {
        this.task = task;
    }

    @Override
    public void onLoginSuccess(UserBean msg) {
        DebugLog.log("登录成功：" + msg);
        task.activity.loginInProgress = false;
        // Saved "1" after a wx login and "2" after any other type; on the next start either value
        // selects the automatic layout and an automatic login of that type.
        if (task.loginType.equals("wx")) {
            LoginPrefs.save(task.activity.prefs, task.activity.loginStateKey, "1");
        } else {
            LoginPrefs.save(task.activity.prefs, task.activity.loginStateKey, "2");
        }
        // These keys make up the loginData string that later reaches the game activity as its
        // "data" extra.
        JSONObject params = new JSONObject();
        params.put("userid", msg.userId);
        params.put("token", msg.token);
        params.put("nickname", msg.wxUserName);
        params.put("usericon", msg.wxUserIcon);
        params.put("openid", msg.wxOpenid);
        params.put("wxbind", msg.wxBind);
        params.put("phonebind", msg.isBinding);
        params.put("ver", LoginPrefs.getVersion(task.activity));
        task.activity.loadConfigAndLogin(params.toJSONString());
    }

    @Override
    public void onLoginFailure(String error) {
        DebugLog.log("登录失败：", error);
        task.activity.runOnUiThread(new RestoreLoginUiRunnable(this));
    }
}
