package app.game.ui;

import app.ad.SdkUtils;
import app.game.ui.util.DebugLog;
import android.view.View;

import app.channel.sdk.callback.SdkLoginCallback;
import com.pridalin.view.LoginActivity;

public class LoginSdkListener implements SdkLoginCallback {
    public final String ssoId;
    public final LoginActivity activity;

    public LoginSdkListener(final LoginActivity activity , final String ssoId) {
        this.activity = activity;
        this.ssoId = ssoId;
    }

    @Override
    public void onLoginResult(int i, String s, String s1) {
        DebugLog.log(""+i);
        DebugLog.log("" + s);
        DebugLog.log("" +s1);
        activity.logEvent("启动客户端-渠道sdk登录返回：code = "+i+";ssoid = "+s+";json = "+s1);
        if (i == 0) {
            activity.loadingText.setVisibility(View.VISIBLE);
            activity.uuidLoginButton.setVisibility(View.GONE);
            if (SdkUtils.isEmpty(s)) {
                activity.uuidLoginButton.setVisibility(View.VISIBLE);
                activity.loadingText.setVisibility(View.GONE);
            } else {
                LoginActivity.echoString(activity, s);
                LoginActivity.getSdk(activity).showLogin(new LoginCallback2(this, s1), s);
            }
        } else {
            activity.uuidLoginButton.setVisibility(View.VISIBLE);
            activity.loadingText.setVisibility(View.GONE);

        }
    }


}
