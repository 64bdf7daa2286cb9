/*
 * Receives the SDK result for one LoginADTask. On success it records the login type, packs the
 * user fields into JSON and starts the config fetch; on failure it posts the button restore to the
 * UI thread.
 */
package com.pridalin.view;

import com.alibaba.fastjson.JSONObject;

import login.ui.support.UserBean;
import app.game.ui.util.LoginPrefs;
import app.game.ui.util.DebugLog;

public class LoginADCallback implements app.login.LoginCallback {
    public final LoginADTask task;
    public LoginADCallback(LoginADTask task){
        this.task=task;
    }
    @Override
    public void onLoginSuccess(UserBean user) {
        DebugLog.log("登录成功：" + user);
        task.activity.loggingIn=false;
        // Saved before the config fetch, so the next launch auto-logins with this type even if the
        // fetch then fails.
        if(task.loginType.equals("wx")) {
            LoginPrefs.save(task.activity.prefs, task.activity.loginStateKey, "1");
        }else {
            LoginPrefs.save(task.activity.prefs, task.activity.loginStateKey, "2");
        }
        
        JSONObject data = new JSONObject();
        data.put("userid",user.userId);
        data.put("token", user.token);
        data.put("nickname",user.wxUserName);
        data.put("usericon", user.wxUserIcon);
        data.put("openid", user.wxOpenid);
        data.put("wxbind", user.wxBind);
        data.put("phonebind", user.isBinding);

        data.put("ver", LoginPrefs.getVersion(task.activity));
        task.activity.fetchConfigAndLaunch(data.toJSONString());
    }

    @Override
    public void onLoginFailure(String data) {
        DebugLog.log("登录失败：", data);
        task.activity.runOnUiThread(new LoginFailedUiTask(this));
    }
}
