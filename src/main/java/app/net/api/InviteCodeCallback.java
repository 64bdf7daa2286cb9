package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for invite code requests.
 */
public class InviteCodeCallback implements ResultCallback {

    public final RankCallback callback;

    /**
     * Constructor.
     * 
     * @param context  The ApiClient making the request.
     * @param callback The callback object.
     */
    public InviteCodeCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Called when the invite code request fails.
     * 
     * @param errorCode    The error code.
     * @param errorMessage The error message.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    /**
     * Called when the invite code request succeeds.
     * 
     * @param responseBody The response body.
     */
    @Override
    public void onSuccess(String responseBody) {
        this.callback.onSuccess(responseBody);
    }
}
