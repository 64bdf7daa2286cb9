package com.pridalin.view;

import e.a.a.e_2;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import e.l.b.a.LoginResult;
import e.m.a.LoginListener;

/**
 * On success, the login type is saved so the next launch auto-logs in the same way, and then the
 * config fetch begins.
 */
class LoginCallback implements LoginListener {
    final LoginTask task;
    LoginCallback(LoginTask task) {
        this.task = task;
    }
    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        DebugLog.log("登录成功："+loginResult);
        task.activity.loginPending = false;
        if (task.type.equals("wx")) {
            // "1" maps to WeChat and "2" to guest, which are the values onCreate and initSdk test
            // for.
            LoginPrefs.save(task.activity.prefs, task.activity.stateKey, "1");
        } else {
            LoginPrefs.save(task.activity.prefs, task.activity.stateKey, "2");
        }
        e_2 info = new e_2();
        info.put("userid", loginResult.userId);
        info.put("token", loginResult.token);
        info.put("nickname", loginResult.nickname);
        info.put("usericon", loginResult.userIcon);
        info.put("openid", loginResult.openId);
        info.put("wxbind", loginResult.wxBind);
        info.put("phonebind", loginResult.phoneBind);
        // This JSON becomes the "data" extra handed to the game activity.
        info.put("ver", LoginPrefs.getVersion(task.activity));
        task.activity.fetchLatestConfig(info.toJSONString());
    }
    @Override
    public void onLoginFailed(String error) {
        DebugLog.log("登录失败：", error);
        // Posted to the UI thread because the restore step changes views.
        task.activity.runOnUiThread(new LoginFailTask(this));
    }
}
