package com.pridalin.view;

import i.b.a.d.ConfigRepository;

/**
 * Asks the config repository for the latest config after a login, carrying userInfo through to
 * StartGameTask.
 */
class ConfigFetchTask implements Runnable {
    final LoginOldActivity activity;
    final String userInfo;
    ConfigFetchTask(LoginOldActivity activity, String userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }
    @Override
    public void run() {
        ConfigRepository.getInstance(activity).fetchLatest(new ConfigCallback(this));
    }
}
