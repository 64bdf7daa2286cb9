package com.pridalin.view;

/**
 * Hands the login data to launchGame on the UI thread.
 */
public class LaunchGameTask implements Runnable {
    public final ConfigCallback callback;
    public LaunchGameTask(ConfigCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.task.activity.launchGame(callback.task.loginData);
    }
}
