/*
 * Last step after a valid config: hands the user JSON kept by the fetch task to startGame.
 */
package com.pridalin.view;

public class LoginSuccessRunnable implements Runnable {
    public final LoginOneConfigCallback callback;

    public LoginSuccessRunnable(LoginOneConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.startGame(callback.task.configJson);
    }
}
