package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback class for withdrawal history.
 */
public class WithdrawHistoryCallback implements ResultCallback {

    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context.
     * @param callback The callback.
     */
    public WithdrawHistoryCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called when the request fails.
     * @param errorCode The error code.
     * @param errorMessage The error message.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        callback.onFailure(errorMessage);
    }

    /**
     * Called when the request succeeds.
     * @param responseBody The response body.
     */
    @Override
    public void onSuccess(String responseBody) {
        callback.onSuccess(responseBody);
    }
}
