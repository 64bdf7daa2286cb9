/*
 * Starts the config query for a finished login, keeping the activity and the login JSON so the
 * callback can restore the UI or launch the game.
 */
package com.pridalin.view;

import app.request.ServerApi;

public class LoginJMConfigFetchTask implements Runnable {
    public final LoginJMActivity activity;
    public final String loginData;

    public LoginJMConfigFetchTask(LoginJMActivity activity, String loginData) {
        this.activity = activity;
        this.loginData = loginData;
    }

    @Override
    public void run() {
        ServerApi.getInstance(this.activity).queryConfig(new LoginJMConfigCallback(this));
    }
}
