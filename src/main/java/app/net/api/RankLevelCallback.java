package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for rank level.
 */
public class RankLevelCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The ApiClient that issued the request.
     * @param callback The callback.
     */
    public RankLevelCallback(ApiClient context, RankCallback callback) {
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
