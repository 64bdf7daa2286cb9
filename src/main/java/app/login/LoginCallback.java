/*
 * Outcome of a login: a failure message, or success with the user record.
 */
package app.login;

import login.ui.support.UserBean;

public interface LoginCallback {
    void onLoginFailure(String msg);

    void onLoginSuccess(UserBean userBean);
}
