package app.bridge;

import app.ad.AdCallback;
import org.cocos2dx.game.XXAppActivity;

/**
 * Ad callback of the free lottery: a watched ad lets Lua start the draw.
 */
public final class LotteryCallback implements AdCallback {
    public final int luaHandler;

    public LotteryCallback(int luaHandler) {
        this.luaHandler = luaHandler;
    }

    @Override
    public void onResult(int state) {
        if (state == 0) {
            // The draw happens in Lua; Java only confirms the ad with code 0 and an empty message.
            XXAppActivity.javaToLua(luaHandler, "{\"code\":0,\"message\":\"\"}");
        } else {
            XXAppActivity.failResultToLua(luaHandler, "广告播放未完成，请再试一次");
        }
    }
}
