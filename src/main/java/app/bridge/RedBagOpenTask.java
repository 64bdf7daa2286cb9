/*
 * Runs on the activity handler once the ad has succeeded. It asks the server for the stage's
 * level-random reward and routes the reply to a RedBagOpenCallback.
 */
package app.bridge;

import app.request.ServerApi;
import org.cocos2dx.game.XXAppActivity;

public class RedBagOpenTask implements Runnable {

    public final RedBagCheckCallback owner;

    public RedBagOpenTask(RedBagCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ServerApi.getInstance(XXAppActivity.mThis).queryLevelRandom(
                String.valueOf(owner.owner.stage),
                new RedBagOpenCallback(this)
        );
    }
}
