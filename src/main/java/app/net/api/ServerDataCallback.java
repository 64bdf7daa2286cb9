package app.net.api;

import app.net.api.callback.RankCallback;
import app.util.TextBuilder;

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

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        TextBuilder.debug("getServerData fail ", errorMessage);
        callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String responseBody) {
        TextBuilder.debug("getServerData succ", responseBody);
        callback.onSuccess(responseBody);
    }
}
