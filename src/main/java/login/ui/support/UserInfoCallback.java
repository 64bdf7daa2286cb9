/*
 * Receives a UserBean on success, or a failure message such as "close".
 */
package login.ui.support;

public interface UserInfoCallback {
    void onUserInfo(UserBean userBean);

    void onFailure(String msg);
}
