/*
 * Shows the game-over dialog for the plain settle path, which the user cannot cancel, wired to a
 * SettleResultCallback that holds this task. The dialog is filled from
 * XXAppActivity.curResultJson, not from resultJson. The callback later reads resultJson, showRetry
 * and level, and showRetry also turns on the dialog's guide.
 */
package app.bridge;

import app.game.ui.GameOverDialog;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public final class RedBagPageTask implements Runnable {
    public final JSONObject resultJson;
    public final boolean showRetry;
    public final int level;
    public RedBagPageTask(JSONObject resultJson, boolean showRetry,int level){
        this.resultJson = resultJson;
        this.showRetry = showRetry;
        this.level = level;
    }
    @Override
    public void run() {
        GameOverDialog dialog = new GameOverDialog(XXAppActivity.mThis,new SettleResultCallback(this));
        dialog.parseGameOverJson(XXAppActivity.curResultJson.toJSONString());
        dialog.setCancelable(false);
        if(showRetry) {
            dialog.guideEnabled = true;
        }
        dialog.show();
    }
}
