package com.pridalin.view;

import com.alibaba.fastjson.JSONObject;

import app.text.TextBuilder;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import core.login.callback.LoginListener;
import core.user.data.model.UserInfo;

/**
 * Receives the SDK login result. On success it saves the login type so the next launch auto-logs
 * in the same way, then builds the user JSON for the game.
 */
public class LoginCallback implements LoginListener {
    public final LoginTask task;

    public LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        DebugLog.log("登录成功：" + userInfo);

        task.activity.loggingIn = false;
        // "1" makes the next launch log in with WeChat; any other login type is saved as "2" and
        // auto-logs in as a guest.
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

        JSONObject user = new JSONObject();
        user.put("userid", userInfo.userId);
        user.put("token", userInfo.token);
        user.put("nickname", userInfo.nickname);
        user.put("usericon", userInfo.userIcon);
        user.put("openid", userInfo.openId);
        user.put("wxbind", userInfo.wxBind);
        user.put("phonebind", userInfo.phoneBind);
        // The app version name is sent with the user data so the game receives it inside the
        // "data" extra.
        user.put("ver", LoginPrefs.getVersion(task.activity));

        this.task.activity.fetchConfig(user.toJSONString());
    }

    @Override
    public void onFail(String msg) {
        TextBuilder.log("登录失败：", msg);
        task.activity.runOnUiThread(new LoginFailUiReset(this));
    }
}
