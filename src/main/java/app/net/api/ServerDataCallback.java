/*
 * Logs the timestamp POST result made by fetchTimestamp and forwards it to a RankCallback; the log
 * tags say getServerData. Logging runs before forwarding, so it happens even if the RankCallback
 * throws.
 */
package app.net.api;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Callback for server data.
 */
public class ServerDataCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context.
     * @param callback The callback.
     */
    public ServerDataCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Reached only for transport errors, because dispatchResult routes every HTTP response to
     * onSuccess.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        TextBuilder.log("getServerData fail ", errorMessage);
        callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String responseBody) {
        TextBuilder.log("getServerData succ", responseBody);
        callback.onSuccess(responseBody);
    }
}
