/*
 * Sits between the config download and the caller's RankCallback; each reply is logged under a
 * configVersion tag first, so the entry exists even if the delegate then throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the config download result and passes it to the delegate unchanged.
 */
public class ConfigVersionCallback implements RankCallback {
    /**
     * Must not be null; both methods call it unchecked.
     */
    public final RankCallback delegate;

    public ConfigVersionCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("configVersion fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("configVersion success...", data);
        delegate.onSuccess(data);
    }
}
