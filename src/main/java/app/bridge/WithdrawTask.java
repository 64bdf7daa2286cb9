package app.bridge;

import app.data.PlayerData;
import app.request.ServerApi;
import org.cocos2dx.game.XXAppActivity;

/**
 * Sends a withdraw request of the given type; "level" is the player's level, as WithDrawActivity sends it.
 */
public final class WithdrawTask implements Runnable {

    public final int type;
    public final int count;
    public final int luaHandler;

    public WithdrawTask(int type, int count, int luaHandler) {
        this.type = type;
        this.count = count;
        this.luaHandler = luaHandler;
    }

    @Override
    public void run() {
        ServerApi api = ServerApi.getInstance(XXAppActivity.mThis);
        api.submitWithdraw(type, PlayerData.getInstance().lv, new WithdrawResultCallback(this));
    }
}
