/*
 * Ends a dailyActivity request by logging the reply with the activity id in the tag, so replies
 * for different ids can be told apart in the log.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the dailyActivity result; nobody waits for it.
 */
public class DailyActivityCallback implements RankCallback {
    public final String id;

    public DailyActivityCallback(ServerApi owner, String id) {
        this.id = id;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("dailyActivity " + id + " fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("dailyActivity " + id + " success...", data);
    }
}
