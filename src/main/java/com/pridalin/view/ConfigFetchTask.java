package com.pridalin.view;

import core.net.api.config.ConfigFetcher;

/**
 * Starts the config request for an already logged-in user and carries loginData through to the
 * launch.
 */
public class ConfigFetchTask implements Runnable {
    public final LoginADActivity activity;
    public final String loginData;

    public ConfigFetchTask(LoginADActivity activity, String loginData){
        this.activity=activity;
        this.loginData=loginData;
    }

    @Override
    public void run() {
        ConfigFetcher.getInstance(activity).getLatestConfig(
            new ConfigCallback(this)
        );
    }
}
