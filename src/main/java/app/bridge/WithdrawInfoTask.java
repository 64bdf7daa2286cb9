/*
 * Requests the withdraw options and hands the reply to a WithdrawInfoCallback that answers this
 * task's luaHandler.
 */
package app.bridge;

import app.request.ServerApi;
import org.cocos2dx.game.XXAppActivity;

public final class WithdrawInfoTask implements Runnable {

    public final int luaHandler;

    public WithdrawInfoTask(int luaHandler) {
        this.luaHandler = luaHandler;
    }

    @Override
    public void run() {
        ServerApi.getInstance(XXAppActivity.mThis).queryWithdrawInfo(new WithdrawInfoCallback(WithdrawInfoTask.this));
    }
}
