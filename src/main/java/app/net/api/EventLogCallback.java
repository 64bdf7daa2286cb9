/*
 * Adapts a ResultCallback to a RankCallback. A success passes the body through unchanged, and a
 * failure passes only the error message, dropping the status code. The ApiClient argument is not
 * kept.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for EventLog.
 */
public class EventLogCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * 
     * @param context The context.
     * @param callback The callback.
     */
    public EventLogCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String responseBody) {
        callback.onSuccess(responseBody);
    }

}
