package app.net.api;

import app.net.api.callback.RankCallback;


public class WeeklyTaskCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context of the request.
     * @param callback The callback object.
     */
    public WeeklyTaskCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called on failure of the request.
     * @param errorCode The error code of the failure.
     * @param errorMessage The error message of the failure.
     */
    public void onFailure(int errorCode, String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    /**
     * Called on success of the request.
     * @param responseBody The response body of the success.
     */
    public void onSuccess(String responseBody) {
        this.callback.onSuccess(responseBody);
    }

}
