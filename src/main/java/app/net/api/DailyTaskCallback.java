package app.net.api;

import app.net.api.callback.RankCallback;


public class DailyTaskCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * DailyTaskCallback constructor.
     * 
     * @param context   context of the callback
     * @param callback  callback of the object
     */
    public DailyTaskCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called when the request fails.
     * 
     * @param errorCode    error code of the request
     * @param errorMessage error message of the request
     */
    public void onFailure(int errorCode, String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    /**
     * Called when the request succeeds.
     * 
     * @param responseBody responseBody of the request
     */
    public void onSuccess(String responseBody) {
        this.callback.onSuccess(responseBody);
    }

}
