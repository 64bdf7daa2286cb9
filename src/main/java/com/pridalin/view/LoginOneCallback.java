/*
 * Receives the SDK login result for one LoginOneTask. On success it stores the login state, builds
 * the user JSON and starts the config fetch; on failure it posts LoginFailUiReset to the UI
 * thread.
 */
package com.pridalin.view;

import com.alibaba.fastjson.JSONObject;

import app.text.TextBuilder;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import login.ui.support.UserBean;

public class LoginOneCallback implements app.login.LoginCallback {
    public final LoginOneTask task;

    public LoginOneCallback(LoginOneTask task) {
        this.task = task;
    }

    @Override
    public void onLoginSuccess(UserBean userInfo) {
        DebugLog.log("登录成功：" + userInfo);

        task.activity.loggingIn = false;
        // Any type other than "wx" is stored as "2", which the next onCreate treats as a guest
        // auto-login.
        if (task.loginType.equals("wx")) {
            LoginPrefs.save(
                    task.activity.loginPrefs,
                    task.activity.loginStateKey,
                    "1"
            );
        } else {
            LoginPrefs.save(
                    task.activity.loginPrefs,
                    task.activity.loginStateKey,
                    "2"
            );
        }

        // This JSON goes unchanged through LoginOneConfigFetchTask to startGame and on to the game
        // activity; ver comes from LoginPrefs.getVersion.
        JSONObject user = new JSONObject();
        user.put("userid", userInfo.userId);
        user.put("token", userInfo.token);
        user.put("nickname", userInfo.wxUserName);
        user.put("usericon", userInfo.wxUserIcon);
        user.put("openid", userInfo.wxOpenid);
        user.put("wxbind", userInfo.wxBind);
        user.put("phonebind", userInfo.isBinding);
        user.put("ver", LoginPrefs.getVersion(task.activity));

        this.task.activity.fetchConfig(user.toJSONString());
    }

    @Override
    public void onLoginFailure(String msg) {
        TextBuilder.log("登录失败：", msg);
        // The UI changes run through runOnUiThread; the runnable clears loggingIn and shows the
        // buttons again.
        task.activity.runOnUiThread(new LoginFailUiReset(this));
    }
}
