/*
 * Puts an invitedInfo log entry in front of the caller's RankCallback; the same string is logged
 * and then forwarded, with no parsing here.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the invited-friends result and passes it to the delegate unchanged.
 */
public class InvitedInfoCallback implements RankCallback {
    /**
     * Receives every reply; a null delegate makes both methods throw.
     */
    public final RankCallback delegate;

    public InvitedInfoCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("invitedInfo fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("invitedInfo success...", data);
        delegate.onSuccess(data);
    }
}
