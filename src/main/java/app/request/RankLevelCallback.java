/*
 * Logs the level rank page reply and passes it unchanged to the caller's delegate, for both
 * success and failure.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;


public class RankLevelCallback implements RankCallback {
    public final RankCallback delegate;

    public RankLevelCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("doRankLevel fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("doRankLevel success...", data);
        delegate.onSuccess(data);
    }
}
