/*
 * When the ad reports that it has closed, this closes and counts the game-over dialog reached
 * through the next-click listener, then logs the close code.
 */
package app.game.ui;

import app.ad.callback.CloseCallback;
import app.game.ui.util.DebugLog;

/**
 * 插屏关闭监听
 */
public class AdCloseListener implements CloseCallback {
    public final NextClickListener parent;

    public AdCloseListener(NextClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onClose(int code) {
        GameOverDialog.closeAndCount(this.parent.owner);
        DebugLog.log("关闭插屏。。" + code);
    }
}
