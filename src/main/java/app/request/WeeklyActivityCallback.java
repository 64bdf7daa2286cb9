/*
 * Ends a weeklyActivity request; success and failure each write one tagged log line and pass
 * nothing on.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the weeklyActivity result; nobody waits for it.
 */
public class WeeklyActivityCallback implements RankCallback {
    public WeeklyActivityCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("weeklyActivity fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("weeklyActivity success...", data);
    }
}
