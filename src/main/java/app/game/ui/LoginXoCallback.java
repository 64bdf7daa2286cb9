/*
 * Handles the login result for a LoginXoTask. On success it clears the activity's login flag,
 * saves "1" for a WeChat login or "2" otherwise under the activity's login-state key, and passes
 * the user fields as a JSON string to the activity's showMessage. On failure it logs the message
 * and posts LoginFormShowRunnable to bring the login form back.
 */
package app.game.ui;

import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import com.alibaba.fastjson.JSONObject;
import login.ui.support.UserBean;
import app.text.TextBuilder;
import com.pridalin.view.LoginXoActivity;

public class LoginXoCallback implements app.login.LoginCallback {
    public final LoginXoTask owner;

    public LoginXoCallback(LoginXoTask task) {
        this.owner = task;
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        DebugLog.log("登录成功：" + userBean);
        LoginXoActivity.setLoginFlag(this.owner.activity, false);
        // Any type other than exactly "wx", including "guest", saves "2".
        if (this.owner.loginType.equals("wx")) {
            LoginPrefs.save(this.owner.activity.prefs, this.owner.activity.loginStateKey, "1");
        } else {
            LoginPrefs.save(this.owner.activity.prefs, this.owner.activity.loginStateKey, "2");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", userBean.userId);
        jsonObject.put("token", userBean.token);
        jsonObject.put("nickname", userBean.wxUserName);
        jsonObject.put("usericon", userBean.wxUserIcon);
        jsonObject.put("openid", userBean.wxOpenid);
        jsonObject.put("wxbind", userBean.wxBind);
        jsonObject.put("phonebind", userBean.isBinding);
        // The version from LoginPrefs goes out together with the account and binding fields.
        jsonObject.put("ver", LoginPrefs.getVersion(this.owner.activity));
        LoginXoActivity.showMessage(this.owner.activity, jsonObject.toJSONString());
    }

    @Override
    public void onLoginFailure(String message) {
        TextBuilder.log("登录失败：", message);
        // Restoring the form touches views, so it is posted to the UI thread instead of run here.
        this.owner.activity.runOnUiThread(new LoginFormShowRunnable(this));
    }
}
