/*
 * Starts the red-bag chain. If withdrawal is not open, it only shows a toast, and Lua gets no
 * reply. Otherwise it shows a SkyfallHongbao ad whose RedBagCheckCallback carries this task, and
 * later steps read stage and luaHandler from that task.
 */
package app.bridge;

import android.widget.Toast;

import app.channel.sdk.AdManager;
import app.stats.AdType;
import org.cocos2dx.game.XXAppActivity;

public final class RedBagAdTask implements Runnable {

    public final int stage;
    public final int luaHandler;

    public RedBagAdTask(int stage, int luaHandler) {
        this.stage = stage;
        this.luaHandler = luaHandler;
    }

    @Override
    public void run() {
        if(! XXAppActivity.isOpenWithdraw()){
            Toast.makeText(XXAppActivity.mThis,"此功能暂未开通，敬请期待。",Toast.LENGTH_SHORT).show();
        }else {
            AdManager.showAd(
                    XXAppActivity.mThis,
                    AdType.SkyfallHongbao,
                    "",
                    new RedBagCheckCallback(this)
            );
        }
    }
}
