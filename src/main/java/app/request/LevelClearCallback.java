/*
 * Ends the request whose replies are tagged redbagLevel in the log; both outcomes are only logged
 * and nothing is returned or passed on.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the redbagLevel result; nobody waits for it.
 */
public class LevelClearCallback implements RankCallback {
    public LevelClearCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("redbagLevel fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("redbagLevel success...", data);
    }
}
