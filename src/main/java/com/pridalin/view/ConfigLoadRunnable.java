package com.pridalin.view;

import service.client.api.config.ConfigManager;

/**
 * Runs on the UI thread and starts the asynchronous config request for the given login data.
 */
public class ConfigLoadRunnable implements Runnable {
    public final LoginJMActivity activity;
    public final String loginData;

    public ConfigLoadRunnable(LoginJMActivity activity, String loginData) {
        this.activity = activity;
        this.loginData = loginData;
    }

    @Override
    public void run() {
        ConfigManager.getInstance(this.activity).getLatestConfig(new ConfigCallback(this));
    }
}
