/*
 * Ends a starGift request: each reply is written to the log under a tag naming its outcome and is
 * not returned or handed on.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the starGift result; nobody waits for it.
 */
public class StarGiftCallback implements RankCallback {
    public StarGiftCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("starGift fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("starGift success...", data);
    }
}
