/*
 * Handles the ad result for the daily gift. Code 0 passes the stored flag, index and Lua handler
 * unchanged to XXAppActivity.getDailyGiftData_01; any other code answers Lua with a retry message.
 */
package app.bridge;

import app.ad.AdCallback;
import org.cocos2dx.game.XXAppActivity;

/**
 * Ad callback of the second daily gift package: a watched ad grants the package.
 */
public final class DailyGiftAdCallback implements AdCallback {
    public final boolean differentPrevious;
    public final int currentIndex;
    public final int luaHandler;

    public DailyGiftAdCallback(boolean differentPrevious, int currentIndex, int luaHandler) {
        this.differentPrevious = differentPrevious;
        this.currentIndex = currentIndex;
        this.luaHandler = luaHandler;
    }

    @Override
    public void onResult(int state) {
        // Only 0 counts as watched; positive and negative codes both fail.
        if (state == 0) {
            XXAppActivity.getDailyGiftData_01(differentPrevious, currentIndex, luaHandler);
        } else {
            XXAppActivity.failResultToLua(luaHandler, "广告播放未完成，请再试一次");
        }
    }
}
