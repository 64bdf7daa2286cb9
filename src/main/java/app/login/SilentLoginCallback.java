package app.login;

import app.ad.SdkUtils;

import app.ad.SdkLogger;

import app.text.TextBuilder;
import login.ui.support.ApiCallback;
import login.ui.support.UserBean;

/**
 * Login result handler for the silent (stored-credential) path. Only onError and onUserInfo act;
 * every other callback is ignored.
 */
public class SilentLoginCallback implements ApiCallback {
    public final LoginCallback callback;
    public final SdkSession host;
    public final String password;
    public final String userName;

    public SilentLoginCallback(SdkSession sdkSession, LoginCallback loginCallback, String str, String str2) {
        this.host = sdkSession;
        this.callback = loginCallback;
        this.userName = str;
        this.password = str2;
    }

    @Override // login.ui.support.ApiCallback
    public void onError(String str) {
        // Failure goes straight to the caller's callback, with no retry.
        this.callback.onLoginFailure(str);
    }

    @Override // login.ui.support.ApiCallback
    public void onUserInfo(UserBean userBean) {
        // A null user is dropped silently; the caller receives neither success nor failure.
        if (userBean != null) {
            // Copies the credentials only when both are non-empty.
            if (!SdkUtils.isEmpty(this.userName) && !SdkUtils.isEmpty(this.password)) {
                userBean.acLoginName = this.userName;
                userBean.acLoginPwd = this.password;
            }
            SdkLogger.logDebug(TextBuilder.of("SilentLogin，phone=").append(userBean.phone).append(" id=").append(userBean.userId).toString());
            SdkLogger.logDebug("SilentLogin，userBean=" + userBean.toString());
            // userId must be set before login(), because later day-counter keys read
            // PayParam.userId.
            PayParam.userId = userBean.userId;
            this.host.login(userBean, this.callback);
            // afterLogin runs only on this path, not in LoginListener or AltLoginListener.
            this.host.afterLogin();
        }
    }

    @Override // login.ui.support.ApiCallback
    public void checkVerifyCode(String str, String str2, String str3) {
    }

    @Override // login.ui.support.ApiCallback
    public void regist(String str, String str2, String str3, String str4) {
    }

    @Override // login.ui.support.ApiCallback
    public void loginByMac() {
    }

    @Override // login.ui.support.ApiCallback
    public void onRequestEnd() {
    }

    @Override // login.ui.support.ApiCallback
    public void onNotice(String str) {
    }

    @Override // login.ui.support.ApiCallback
    public void onWarning(String str) {
    }

    @Override // login.ui.support.ApiCallback
    public void loginByPassword(String str, String str2) {
    }

    @Override // login.ui.support.ApiCallback
    public void saveRealName(String str, String str2) {
    }

    @Override // login.ui.support.ApiCallback
    public void sendVerifyCode(String str, String str2) {
    }

    @Override // login.ui.support.ApiCallback
    public void onCancel() {
    }

    @Override // login.ui.support.ApiCallback
    public void onTimeout() {
    }
}
