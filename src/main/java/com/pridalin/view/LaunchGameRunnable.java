package com.pridalin.view;

/**
 * Runs the game launch with the login data carried by the originating ConfigLoadRunnable.
 */
public class LaunchGameRunnable implements Runnable {
    public final LoginJMConfigCallback callback;

    public LaunchGameRunnable(LoginJMConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loadRunnable.activity.launchGame(callback.loadRunnable.loginData);
    }
}
