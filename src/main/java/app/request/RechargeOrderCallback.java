/*
 * Wraps the caller's RankCallback for a recharge request; each reply is logged under a recharge
 * tag and then forwarded, so the entry exists even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the recharge result and passes it to the delegate unchanged.
 */
public class RechargeOrderCallback implements RankCallback {
    public final RankCallback delegate;

    public RechargeOrderCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("recharge fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("recharge success...", data);
        delegate.onSuccess(data);
    }
}
