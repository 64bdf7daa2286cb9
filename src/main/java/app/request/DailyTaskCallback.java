/*
 * The last stop for a dailyTask reply: it is written to the log with a success or fail tag and not
 * handed on.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the dailyTask result; nobody waits for it.
 */
public class DailyTaskCallback implements RankCallback {
    public DailyTaskCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("dailyTask fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("dailyTask success...", data);
    }
}
