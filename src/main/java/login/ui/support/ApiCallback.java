/*
 * Groups request methods for verification codes, registration, password and loginByMac login, and
 * real-name saving with callbacks for user info, errors, step results and request end;
 * implementations supply all of the behavior.
 */
package login.ui.support;

public interface ApiCallback {
    void checkVerifyCode(String userAccount, String verifyNum, String type);
    void regist(String userAccount, String userPwd, String type, String accountId);
    void onError(String errorMsg);
    void onRegistStepSuccess();
    void onRegistStepFail(String errorMsg);
    void onRealNameFail(String errorMsg);
    void loginByPassword(String userName, String userPwd);

    void loginByMac();
    void onRequestEnd();

    void sendVerifyCode(String userAccount, String type);
    void saveRealName(String userName, String cardNumber);
    void onUserInfo(UserBean user);
    void onRealNameSaved();
}
