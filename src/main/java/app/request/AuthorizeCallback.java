/*
 * Sits between the authorize request and the caller's RankCallback, logging under an auth tag
 * before forwarding, so the entry is written even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the user authorization result and passes it to the delegate unchanged.
 */
public class AuthorizeCallback implements RankCallback {
    /**
     * Both methods call it without a null check.
     */
    public final RankCallback delegate;

    public AuthorizeCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("auth fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("auth success...", data);
        delegate.onSuccess(data);
    }
}
