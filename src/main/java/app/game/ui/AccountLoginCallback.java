/*
 * Handles the result of the account login that LoginSdkListener starts. On success it stores a
 * login-state marker in the activity's preferences, builds a JSON object from the user data and
 * passes it to LoginActivity.showMessage. On failure it logs the message and schedules
 * LoginFailureRunnable to restore the login screen.
 */
package app.game.ui;

import app.game.ui.util.LoginPrefs;
import app.game.ui.util.DebugLog;
import app.login.LoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.pridalin.view.LoginActivity;
import login.ui.support.UserBean;

public class AccountLoginCallback implements LoginCallback {
    public final LoginSdkListener owner;
    public final String nick;

    public AccountLoginCallback(LoginSdkListener owner, String nick) {
        this.owner = owner;
        this.nick = nick;
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        DebugLog.log("" + userBean);
        owner.activity.logEvent("");
        LoginActivity.echoFlag(owner.activity, false);
        // An empty ssoId from the owning listener stores state "1"; any other value stores "2".
        if (owner.ssoId.equals("")) {
            LoginPrefs.save(owner.activity.prefs, owner.activity.loginStateKey, "1");
        } else
            LoginPrefs.save(owner.activity.prefs, owner.activity.loginStateKey, "2");
        JSONObject result = new JSONObject();
        // The user id is sent as a string with five zeros appended, so a userId of 123 becomes
        // "12300000".
        result.put("userid", userBean.userId + "00000");
        result.put("token", userBean.token);
        String sdkName = userBean.wxUserName;
        // The WeChat user name is preferred, and the SDK nick is used only when that name is null
        // or empty. A nick that begins with the channel-login-failure text is never used.
        if ((sdkName == null || sdkName.equals("")) && (!nick.startsWith("") && !nick.startsWith("")) && !nick.startsWith("渠道登录失败") && !nick.equals("")) {
            sdkName = nick;
        }
        result.put("nickname", sdkName);

        result.put("usericon", userBean.wxUserIcon);
        result.put("openid", userBean.wxOpenid);
        result.put("wxbind", userBean.wxBind);
        result.put("phonebind", userBean.isBinding);
        result.put("", LoginPrefs.readSavedLogin(owner.activity));
        LoginActivity.showMessage(owner.activity, result.toJSONString());
    }

    @Override
    public void onLoginFailure(String message) {
        // 登录失败啊
        owner.activity.logEvent(("") + message);
        DebugLog.log("" + message);
        // The view changes in LoginFailureRunnable run through runOnUiThread rather than directly
        // in this callback.
        owner.activity.runOnUiThread(new LoginFailureRunnable(this));
    }
}
