/*
 * Receives the channel SDK login result. A zero code with a non-empty uid starts the account login
 * through AccountLoginCallback. Any other code, or an empty uid, brings back the guest button and
 * hides the loading text.
 */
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
    public void onLoginResult(int code, String uid, String nick) {
        DebugLog.log(""+code);
        DebugLog.log("" + uid);
        DebugLog.log("" +nick);
        activity.logEvent("启动客户端-渠道sdk登录返回：code = "+code+";ssoid = "+uid+";json = "+nick);
        // Code 0 shows the loading text and hides the guest button until the account login reports
        // back.
        if (code == 0) {
            activity.loadingText.setVisibility(View.VISIBLE);
            activity.uuidLoginButton.setVisibility(View.GONE);
            // An empty uid undoes that change, because there is nothing to log in with.
            if (SdkUtils.isEmpty(uid)) {
                activity.uuidLoginButton.setVisibility(View.VISIBLE);
                activity.loadingText.setVisibility(View.GONE);
            } else {
                LoginActivity.echoString(activity, uid);
                // The SDK nick goes along with the callback, which uses it when the account has no
                // WeChat name.
                LoginActivity.getSdk(activity).showLogin(new AccountLoginCallback(this, nick), uid);
            }
        } else {
            activity.uuidLoginButton.setVisibility(View.VISIBLE);
            activity.loadingText.setVisibility(View.GONE);

        }
    }


}
