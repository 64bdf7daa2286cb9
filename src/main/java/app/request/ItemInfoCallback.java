package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the dailySign result; nobody waits for it.
 */
public class ItemInfoCallback implements RankCallback {
    public ItemInfoCallback(ServerApi owner) {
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
