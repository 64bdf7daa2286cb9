/*
 * Ends a timestamp request; the reply text is only logged and not read, so nothing in it reaches
 * the game.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the timestamp result; nobody waits for it.
 */
public class TimestampCallback implements RankCallback {
    public TimestampCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("timestamp fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("timestamp success...", data);
    }
}
