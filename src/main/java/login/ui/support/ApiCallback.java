package login.ui.support;

public interface ApiCallback {
    void onLoginSuccess(String uid, String nickname, String avatarUrl);
    void onRegisterSuccess(String uid, String account, String nickname, String avatarUrl);
    void onError(String errorMsg);
    void onCancel();
    void onNotice(String noticeMsg);
    void onWarning(String warningMsg);
    void onResult(String param, String value);

    void onRequestStart();
    void onRequestEnd();

    void onVerifyResult(String verifyStatus, String verifyMsg);
    void onStatusChanged(String statusCode, String statusMsg);
    void onUserInfo(UserBean user);
    void onTimeout();
}
