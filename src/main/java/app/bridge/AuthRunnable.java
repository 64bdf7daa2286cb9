/*
 * Starts a server login when run, reading the activity's static login fields at that moment, so
 * they must be set first, and hands itself to LoginListener so results carry rewardId.
 */
package app.bridge;

import app.request.ServerApi;
import org.cocos2dx.game.XXAppActivity;

public final class AuthRunnable implements Runnable {

    public final int rewardId;

    public AuthRunnable(int rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void run() {
        ServerApi.getInstance(XXAppActivity.mThis).authenticate(XXAppActivity.openid, XXAppActivity.userid,
                XXAppActivity.token, XXAppActivity.nickname, XXAppActivity.image, new LoginListener(this));
    }
}
