/*
 * Shows the game-over dialog for the red-packet path, which the user cannot cancel. It is filled
 * from curResultJson plus the player's balance and gold, with gold cast to int. A winnable owner
 * task turns on the guide. The dialog reports back through a RedPacketSettleCallback.
 */
package app.bridge;

import app.data.PlayerData;
import app.game.ui.GameOverDialog;
import org.cocos2dx.game.XXAppActivity;

public class SettleDialogOpener implements Runnable {
    public final RewardCallback callback;
    public SettleDialogOpener(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        GameOverDialog dialog = new GameOverDialog(XXAppActivity.mThis,new RedPacketSettleCallback(this));
        dialog.parseGameOverJson(XXAppActivity.curResultJson.toJSONString());
        dialog.setCancelable(false);
        dialog.totalRedPacket = PlayerData.getInstance().balance;
        dialog.totalGold = (int)PlayerData.getInstance().gold;
        if(callback.owner.winnable) {
            dialog.guideEnabled = true;
        }
        dialog.show();
    }
}
