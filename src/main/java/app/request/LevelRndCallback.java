/*
 * Wraps the caller's RankCallback for the level ticket request; the reply is logged under levelRnd
 * before forwarding, so it is recorded even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the level ticket result and passes it to the delegate unchanged.
 */
public class LevelRndCallback implements RankCallback {
    /**
     * Used unchecked by both methods.
     */
    public final RankCallback delegate;

    public LevelRndCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("levelRnd fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("levelRnd success...", data);
        delegate.onSuccess(data);
    }
}
