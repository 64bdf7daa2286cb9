/*
 * Enters the game by calling jumpToGame with the login JSON, reached through ConfigCallback and
 * its ConfigFetchTask.
 */
package app.game.ui;

public class ConfigLoadRunnable implements Runnable {
    public final ConfigCallback owner;

    public ConfigLoadRunnable(ConfigCallback owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.jumpToGame(owner.owner.loginJson);
    }
}
