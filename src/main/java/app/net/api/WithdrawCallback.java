/*
 * Relays the withdraw POST result to the caller's RankCallback. HTTP error statuses still arrive
 * through onSuccess because dispatchResult ignores the code, so onFailure carries only the message
 * of a transport error.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


public class WithdrawCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * 
     * @param context  The context.
     * @param callback The callback instance.
     */
    public WithdrawCallback(ApiClient context, RankCallback callback) {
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
