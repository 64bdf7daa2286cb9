/*
 * Opens the SDK login when run, with this object receiving the result. On success it packs the
 * user's id, token, profile fields, bind flags and the saved version into a JSON object. It hands
 * that object's text to LoginGoogleActivity.showMessage. On failure it shows both login buttons
 * again on the UI thread.
 */
package app.game.ui;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pridalin.view.LoginGoogleActivity;

import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import app.login.LoginCallback;
import login.ui.support.UserBean;

/** LoginGoogleActivity's login ("wx" or guest) through the publisher SDK; its answer goes on to the config download. */
public class GoogleLoginTask implements Runnable, LoginCallback {
    public final LoginGoogleActivity activity;
    public final String loginType;

    public GoogleLoginTask(LoginGoogleActivity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        // loginType must not be null. "wx" passes (false, true) to showLogin; anything else, such
        // as "guest", passes (true, false).
        boolean wx = loginType.equals("wx");
        LoginGoogleActivity.getSdk(activity).showLogin(this, !wx, wx);
    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        DebugLog.log("登录成功：" + userBean);
        JSONObject result = new JSONObject();
        result.put("userid", userBean.userId);
        result.put("token", userBean.token);
        result.put("nickname", userBean.wxUserName);
        result.put("usericon", userBean.wxUserIcon);
        result.put("openid", userBean.wxOpenid);
        result.put("wxbind", userBean.wxBind);
        result.put("phonebind", userBean.isBinding);
        result.put("ver", LoginPrefs.getVersion(activity));
        LoginGoogleActivity.showMessage(activity, result.toJSONString());
    }

    @Override
    public void onLoginFailure(String message) {
        DebugLog.log("登录失败：", message);
        // Views may only be changed on the UI thread, so the button update is wrapped in
        // runOnUiThread.
        activity.runOnUiThread(() -> {
            activity.wxLoginButton.setVisibility(View.VISIBLE);
            activity.uuidLoginButton.setVisibility(View.VISIBLE);
        });
    }
}
