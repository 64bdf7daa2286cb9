/*
 * The final handler for a weeklyTask reply: it is written to the log with a success or fail tag
 * and returned to no one.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the weeklyTask result; nobody waits for it.
 */
public class WeeklyTaskCallback implements RankCallback {
    public WeeklyTaskCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("weeklyTask fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("weeklyTask success...", data);
    }
}
