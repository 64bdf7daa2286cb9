/*
 * Ends a dailyGift request: each method only writes the reply to the log under a tag naming the
 * outcome, and nothing is returned or passed on.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the dailyGift result; nobody waits for it.
 */
public class DailyGiftCallback implements RankCallback {
    public DailyGiftCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("dailyGift fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("dailyGift success...", data);
    }
}
