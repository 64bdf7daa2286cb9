package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Class for handling callbacks related to data query.
 */
public class DataQueryCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context.
     * @param callback The callback.
     */
    public DataQueryCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String responseBody) {
        callback.onSuccess(responseBody);
    }
}
