package com.pridalin.view;

import server.api.client.config.ConfigLoader;

/**
 * Fetches the latest config after a successful login and keeps the user JSON to pass on to the
 * game.
 */
public class ConfigFetchTask implements Runnable {
    public final LoginOneActivity activity;
    public final String configJson;

    public ConfigFetchTask(LoginOneActivity activity, String configJson) {
        this.activity = activity;
        this.configJson = configJson;
    }

    @Override
    public void run() {
        ConfigLoader.getInstance(activity).getLatestConfig(new ConfigCallback(this));
    }
}
