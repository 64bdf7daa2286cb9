/*
 * Handles the API result of a silent login. An error goes to onLoginFailure. A non-null user gets
 * the given credentials copied in when both are non-empty, and its id is written to
 * PayParam.userId. Session login and then afterLogin run on it. The remaining ApiCallback methods
 * are empty, so those events are ignored here.
 */
package app.login;

import app.ad.SdkUtils;

import app.ad.SdkLogger;

import app.text.TextBuilder;
import login.ui.support.ApiCallback;
import login.ui.support.UserBean;

public class SilentLoginCallback implements ApiCallback {
    public final LoginCallback callback;
    public final SdkSession host;
    public final String password;
    public final String userName;

    public SilentLoginCallback(SdkSession sdkSession, LoginCallback loginCallback, String userName, String password) {
        this.host = sdkSession;
        this.callback = loginCallback;
        this.userName = userName;
        this.password = password;
    }

    @Override // login.ui.support.ApiCallback
    public void onError(String msg) {
        this.callback.onLoginFailure(msg);
    }

    @Override // login.ui.support.ApiCallback
    public void onUserInfo(UserBean userBean) {
        // A null user ends with no callback at all.
        if (userBean != null) {
            // Both name and password must be non-empty; otherwise the user keeps the login name
            // and password it arrived with.
            if (!SdkUtils.isEmpty(this.userName) && !SdkUtils.isEmpty(this.password)) {
                userBean.acLoginName = this.userName;
                userBean.acLoginPwd = this.password;
            }
            SdkLogger.logDebug(TextBuilder.of("SilentLogin，phone=").append(userBean.phone).append(" id=").append(userBean.userId).toString());
            SdkLogger.logDebug("SilentLogin，userBean=" + userBean.toString());
            // Set before host.login runs, so PayParam.getUserId returns this id unless
            // defaultUserId is set.
            PayParam.userId = userBean.userId;
            this.host.login(userBean, this.callback);
            // afterLogin runs only on this path, not in LoginListener.
            this.host.afterLogin();
        }
    }

    /**
     * This and the methods below are deliberate no-ops; silent login does not act on these events.
     */
    @Override // login.ui.support.ApiCallback
    public void checkVerifyCode(String userAccount, String verifyNum, String type) {
    }

    @Override // login.ui.support.ApiCallback
    public void regist(String userAccount, String userPwd, String type, String accountId) {
    }

    @Override // login.ui.support.ApiCallback
    public void loginByMac() {
    }

    @Override // login.ui.support.ApiCallback
    public void onRequestEnd() {
    }

    @Override // login.ui.support.ApiCallback
    public void onRegistStepFail(String msg) {
    }

    @Override // login.ui.support.ApiCallback
    public void onRealNameFail(String msg) {
    }

    @Override // login.ui.support.ApiCallback
    public void loginByPassword(String userName, String userPwd) {
    }

    @Override // login.ui.support.ApiCallback
    public void saveRealName(String userName, String cardNumber) {
    }

    @Override // login.ui.support.ApiCallback
    public void sendVerifyCode(String userAccount, String type) {
    }

    @Override // login.ui.support.ApiCallback
    public void onRegistStepSuccess() {
    }

    @Override // login.ui.support.ApiCallback
    public void onRealNameSaved() {
    }
}
