/*
 * Terminates a dailySign request; success and failure differ only in the tag written to the log,
 * and the reply goes no further.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the dailySign result; nobody waits for it.
 */
public class DailySignCallback implements RankCallback {
    public DailySignCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("dailySign fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("dailySign success...", data);
    }
}
