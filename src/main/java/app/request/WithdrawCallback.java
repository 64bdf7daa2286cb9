/*
 * Wraps the caller's RankCallback for a withdraw request; the reply is logged under withdraw
 * first, so it is recorded even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the withdraw result and passes it to the delegate unchanged.
 */
public class WithdrawCallback implements RankCallback {
    /**
     * Both methods call it unchecked.
     */
    public final RankCallback delegate;

    public WithdrawCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("withdraw fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("withdraw success...", data);
        delegate.onSuccess(data);
    }
}
