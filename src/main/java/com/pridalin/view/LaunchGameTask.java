/*
 * Runnable posted once a complete config has arrived; it hands the fetch task's login JSON to
 * launchGame.
 */
package com.pridalin.view;

public class LaunchGameTask implements Runnable {
    public final LoginADConfigCallback callback;
    public LaunchGameTask(LoginADConfigCallback callback){
        this.callback=callback;
    }
    @Override
    public void run() {
        callback.task.activity.launchGame(callback.task.loginData);
    }
}
