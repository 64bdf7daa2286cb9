/*
 * Wraps the caller's RankCallback for the withdraw history request, logging the reply under
 * withdrawHistory before forwarding the same string, so the entry is written even if the delegate
 * throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the withdraw history result and passes it to the delegate unchanged.
 */
public class WithdrawHistoryCallback implements RankCallback {
    public final RankCallback delegate;

    public WithdrawHistoryCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("withdrawHistory fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("withdrawHistory success...", data);
        delegate.onSuccess(data);
    }
}
