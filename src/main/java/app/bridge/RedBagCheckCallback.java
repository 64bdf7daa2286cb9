/*
 * On ad state 0 it posts a RedBagOpenTask to the activity handler. Otherwise it sends the failure
 * message to the owning task's Lua handler.
 */
package app.bridge;

import app.ad.AdCallback;
import org.cocos2dx.game.XXAppActivity;

public class RedBagCheckCallback implements AdCallback {

    public final RedBagAdTask owner;

    public RedBagCheckCallback(RedBagAdTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int state) {
        if (state == 0) {
            XXAppActivity.mHandler.post(new RedBagOpenTask(this));
        } else {
            XXAppActivity.failResultToLua(owner.luaHandler, "获取红包失败");
        }
    }
}
