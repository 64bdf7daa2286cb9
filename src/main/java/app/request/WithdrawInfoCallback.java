/*
 * Puts a withdrawInfo log entry in front of the caller's RankCallback; the reply is logged then
 * forwarded untouched, so it is recorded even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the withdraw info result and passes it to the delegate unchanged.
 */
public class WithdrawInfoCallback implements RankCallback {
    /**
     * Used unchecked by both methods.
     */
    public final RankCallback delegate;

    public WithdrawInfoCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("withdrawInfo fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("withdrawInfo success...", data);
        delegate.onSuccess(data);
    }
}
