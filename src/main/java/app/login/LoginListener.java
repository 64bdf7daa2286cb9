/*
 * Adapts a user-info callback to a LoginCallback. A non-null user is logged, its id is stored in
 * the static PayParam.userId, and the session login runs with the caller's callback. A failure
 * goes straight to onLoginFailure.
 */
package app.login;

import app.ad.SdkLogger;

import app.text.TextBuilder;
import login.ui.support.UserBean;
import login.ui.support.UserInfoCallback;

public class LoginListener implements UserInfoCallback {
    public final LoginCallback callback;
    public final SdkSession host;

    public LoginListener(SdkSession sdkSession, LoginCallback loginCallback) {
        this.host = sdkSession;
        this.callback = loginCallback;
    }

    @Override // login.ui.support.UserInfoCallback
    public void onUserInfo(UserBean userBean) {
        // A null user triggers neither success nor failure, so the caller gets no callback.
        if (userBean != null) {
            SdkLogger.logDebug(TextBuilder.of("Login，phone=").append(userBean.phone).append(" id=").append(userBean.userId).toString());
            PayParam.userId = userBean.userId;
            this.host.login(userBean, this.callback);
        }
    }

    @Override // login.ui.support.UserInfoCallback
    public void onFailure(String msg) {
        this.callback.onLoginFailure(msg);
    }
}
