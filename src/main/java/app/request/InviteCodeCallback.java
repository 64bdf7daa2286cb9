/*
 * Wraps the caller's RankCallback for the invite-code request; logging comes first, so the reply
 * is recorded even if the delegate throws.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the invite code result and passes it to the delegate unchanged.
 */
public class InviteCodeCallback implements RankCallback {
    /**
     * Must not be null; neither method checks it.
     */
    public final RankCallback delegate;

    public InviteCodeCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("inviteCode fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("inviteCode success...", data);
        delegate.onSuccess(data);
    }
}
