/*
 * Passes the score rank reply unchanged to the caller's delegate; only failures are logged.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;


public class RankScoreCallback implements RankCallback {
    public final RankCallback delegate;

    public RankScoreCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("doRankScore fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        delegate.onSuccess(data);
    }
}
