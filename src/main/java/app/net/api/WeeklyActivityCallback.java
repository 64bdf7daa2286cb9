package app.net.api;

import app.net.api.callback.RankCallback;


public class WeeklyActivityCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     *
     * @param context  The context.
     * @param callback The callback.
     */
    public WeeklyActivityCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called when request failed.
     *
     * @param errorCode  The error code.
     * @param errorMessage  The error message.
     */
    public void onFailure(int errorCode, String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    /**
     * Called when request is successful.
     *
     * @param responseBody  The response body.
     */
    public void onSuccess(String responseBody) {
        this.callback.onSuccess(responseBody);
    }

}
