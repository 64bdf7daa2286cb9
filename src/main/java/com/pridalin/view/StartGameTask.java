/*
 * Runs on the UI thread after an accepted config and opens the game with the user-info JSON kept
 * by the fetch task.
 */
package com.pridalin.view;

class StartGameTask implements Runnable {
    private final LoginOldConfigCallback parent;
    StartGameTask(LoginOldConfigCallback parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.task.activity.startGame(parent.task.userInfo);
    }
}
