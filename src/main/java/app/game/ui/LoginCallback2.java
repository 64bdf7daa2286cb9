package app.game.ui;

import app.game.ui.util.LoginPrefs;
import app.game.ui.util.DebugLog;
import app.login.LoginCallback;
import com.alibaba.fastjson.JSONObject;
import com.pridalin.view.LoginActivity;
import login.ui.support.UserBean;

public class LoginCallback2 implements LoginCallback {
    public final LoginSdkListener owner;
    public final String loginJson;

    public LoginCallback2(LoginSdkListener owner, String loginJson) {
        this.owner = owner;
        this.loginJson = loginJson;
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        DebugLog.log("" + userBean);
        owner.activity.logEvent("");
        LoginActivity.echoFlag(owner.activity, false);
        if (owner.ssoId.equals("")) {
            LoginPrefs.save(owner.activity.prefs, owner.activity.loginStateKey, "1");
        } else
            LoginPrefs.save(owner.activity.prefs, owner.activity.loginStateKey, "2");
        JSONObject result = new JSONObject();
        result.put("userid", userBean.userId + "00000");
        result.put("token", userBean.token);
        String sdkName = userBean.wxUserName;
        if ((sdkName == null || sdkName.equals("")) && (!loginJson.startsWith("") && !loginJson.startsWith("")) && !loginJson.startsWith("渠道登录失败") && !loginJson.equals("")) {
            sdkName = loginJson;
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
    public void onLoginFailure(String s) {
        // 登录失败啊
        owner.activity.logEvent(("") + s);
        DebugLog.log("" + s);
        owner.activity.runOnUiThread(new LoginFailureRunnable(this));
    }
}
