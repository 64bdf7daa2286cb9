/*
 * Wraps the caller's RankCallback for the version info request, logging under a versionInfo tag
 * before forwarding, so the reply is recorded even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the version_info.json result and passes it to the delegate unchanged.
 */
public class VersionInfoCallback implements RankCallback {
    /**
     * Called unchecked by both methods.
     */
    public final RankCallback delegate;

    public VersionInfoCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("versionInfo fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("versionInfo success...", data);
        delegate.onSuccess(data);
    }
}
