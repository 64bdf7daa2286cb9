package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback class for handling the result of a withdrawal info request.
 */
public class WithdrawInfoCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor for the class.
     * 
     * @param context   The ApiClient making the request.
     * @param callback  The callback responsible for handling the result of the request.
     */
    public WithdrawInfoCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called when the request fails.
     * 
     * @param code      The failure code.
     * @param message   The error message.
     */
    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(message);
    }

    /**
     * Called when the request succeeds.
     * 
     * @param response  The response returned from the server.
     */
    @Override
    public void onSuccess(String response) {
        callback.onSuccess(response);
    }
}
