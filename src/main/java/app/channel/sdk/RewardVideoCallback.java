/*
 * AdEventSink that AdManager creates for each reward request. onRewardResult logs, then forwards
 * the code unchanged to the IntListener, which AdManager has adapted to the game's AdCallback.
 */
package app.channel.sdk;

import app.callback.IntListener;
import app.ad.callback.AdEventSink;
import app.game.ui.util.DebugLog;

public class RewardVideoCallback implements AdEventSink {
    public final IntListener listener;

    public RewardVideoCallback(AdManager adManager, IntListener listener) {
        this.listener = listener;
    }

    public void onRewardResult(int code) {
        DebugLog.log("广告返回。。。。");
        this.listener.onValue(code);
    }
}
