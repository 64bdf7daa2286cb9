package app.bridge;

import com.alibaba.fastjson.JSONObject;
import ixnenex.ad.core.callback.WxBindCallback;
import login.ui.support.UserBind;
import org.cocos2dx.game.XXAppActivity;

/**
 * WeChat binding result of userBindWx: the bound user is sent to the game server, then to Lua.
 */
public final class UserBindWxCallback implements WxBindCallback {
    public final int luaHandler;

    public UserBindWxCallback(int luaHandler) {
        this.luaHandler = luaHandler;
    }

    @Override
    public void onBind(UserBind bind) {
        JSONObject json = new JSONObject();
        json.put("code", 0);
        json.put("message", "");
        json.put("nickname", bind.userName);
        json.put("image", bind.userIcon);
        // The reply JSON is built here but handed with bind to AuthTask on the main handler, which
        // runs later.
        XXAppActivity.mHandler.post(new AuthTask(this, bind, json));
    }
}
