package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for level win.
 */
public class LevelWinCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     *
     * @param apiClient The ApiClient.
     * @param rankCallback The RankCallback.
     */
    public LevelWinCallback(ApiClient apiClient, RankCallback rankCallback) {
        callback = rankCallback;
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
