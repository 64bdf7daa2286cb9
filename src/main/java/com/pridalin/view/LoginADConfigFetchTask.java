/*
 * Runnable that starts the server config query; loginData is carried along until LaunchGameTask
 * passes it to launchGame.
 */
package com.pridalin.view;

import app.request.ServerApi;

public class LoginADConfigFetchTask implements Runnable {
    public final LoginADActivity activity;
    public final String loginData;

    public LoginADConfigFetchTask(LoginADActivity activity, String loginData){
        this.activity=activity;
        this.loginData=loginData;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).queryConfig(
            new LoginADConfigCallback(this)
        );
    }
}
