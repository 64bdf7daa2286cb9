/*
 * Places a socialDelete log entry in front of the caller's RankCallback, logging before forwarding
 * so the reply is recorded even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the friend delete result and passes it to the delegate unchanged.
 */
public class SocialDeleteCallback implements RankCallback {
    /**
     * Both methods call it without a null check.
     */
    public final RankCallback delegate;

    public SocialDeleteCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("socialDelete fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("socialDelete success...", data);
        delegate.onSuccess(data);
    }
}
