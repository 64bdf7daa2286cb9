package app.net.api;

import app.net.api.callback.RankCallback;


public class DailyActivityCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * DailyActivityCallback constructor.
     *
     * @param context request context
     * @param callback callback object
     */
    public DailyActivityCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called when a request fails.
     *
     * @param errorCode the error code
     * @param errorMessage the error message
     */
    public void onFailure(int errorCode, String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    /**
     * Called when a request succeeds.
     *
     * @param responseBody the response body
     */
    public void onSuccess(String responseBody) {
        this.callback.onSuccess(responseBody);
    }

}
