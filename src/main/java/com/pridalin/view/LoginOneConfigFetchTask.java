/*
 * Runs the config query for a logged-in user and keeps that user's JSON so that
 * LoginSuccessRunnable can pass it on.
 */
package com.pridalin.view;

import app.request.ServerApi;

public class LoginOneConfigFetchTask implements Runnable {
    public final LoginOneActivity activity;
    /**
     * Holds the user JSON from LoginOneCallback; queryConfig does not receive it.
     */
    public final String configJson;

    public LoginOneConfigFetchTask(LoginOneActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).queryConfig(new LoginOneConfigCallback(this));
    }
}
