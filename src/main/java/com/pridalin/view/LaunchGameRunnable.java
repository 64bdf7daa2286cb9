package com.pridalin.view;

/**
 * Runs the game launch with the login data carried by the originating LoginJMConfigFetchTask.
 */
public class LaunchGameRunnable implements Runnable {
    public final LoginJMConfigCallback callback;

    public LaunchGameRunnable(LoginJMConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.launchGame(callback.task.loginData);
    }
}
