/*
 * Logs the query-data reply and passes it unchanged to the caller's delegate, without parsing it.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;


public class QueryCallback implements RankCallback {

    public final RankCallback delegate;

    public QueryCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("query fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("query success...", data);
        delegate.onSuccess(data);
    }

}
