/*
 * Receives the SDK's result for one LoginOldTask. On success it clears the pending flag, saves
 * which login type worked so the next launch repeats it, and builds the user-info JSON that
 * fetchLatestConfig carries on toward the game. On failure it posts LoginFailTask to the UI thread
 * to restore the buttons.
 */
package com.pridalin.view;

import com.alibaba.fastjson.JSONObject;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import login.ui.support.UserBean;

class LoginOldCallback implements app.login.LoginCallback {
    final LoginOldTask task;
    LoginOldCallback(LoginOldTask task) {
        this.task = task;
    }
    @Override
    public void onLoginSuccess(UserBean loginResult) {
        DebugLog.log("登录成功："+loginResult);
        task.activity.loginPending = false;
        // "wx" stores "1" and every other type stores "2"; initSdk maps these back to a wx or a
        // guest auto-login on the next launch.
        if (task.type.equals("wx")) {
            LoginPrefs.save(task.activity.prefs, task.activity.stateKey, "1");
        } else {
            LoginPrefs.save(task.activity.prefs, task.activity.stateKey, "2");
        }
        // These keys form the JSON the game activity receives as its "data" extra once the config
        // is accepted.
        JSONObject info = new JSONObject();
        info.put("userid", loginResult.userId);
        info.put("token", loginResult.token);
        info.put("nickname", loginResult.wxUserName);
        info.put("usericon", loginResult.wxUserIcon);
        info.put("openid", loginResult.wxOpenid);
        info.put("wxbind", loginResult.wxBind);
        info.put("phonebind", loginResult.isBinding);
        info.put("ver", LoginPrefs.getVersion(task.activity));
        task.activity.fetchLatestConfig(info.toJSONString());
    }
    @Override
    public void onLoginFailure(String error) {
        DebugLog.log("登录失败：", error);
        // Posted through runOnUiThread because LoginFailTask changes view visibility.
        task.activity.runOnUiThread(new LoginFailTask(this));
    }
}
