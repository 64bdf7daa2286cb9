/*
 * Runnable that starts the server config query and keeps the logged-in user info, which
 * LoginOldConfigCallback hands on to StartGameTask.
 */
package com.pridalin.view;

import app.request.ServerApi;

class LoginOldConfigFetchTask implements Runnable {
    final LoginOldActivity activity;
    final String userInfo;
    LoginOldConfigFetchTask(LoginOldActivity activity, String userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }
    @Override
    public void run() {
        // The query result arrives in LoginOldConfigCallback, which reads activity and userInfo
        // back through this task.
        ServerApi.getInstance(activity).queryConfig(new LoginOldConfigCallback(this));
    }
}
