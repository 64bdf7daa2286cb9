package app.net.api;

import app.net.api.callback.RankCallback;


public class InvitedInfoCallback implements ResultCallback {

    public final RankCallback callback;

    /**
     * Constructor.
     * @param context  ApiClient making the request
     * @param callback callback to handle the result of a successful/unsuccessful request
     */
    public InvitedInfoCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        this.callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String responseBody) {
        this.callback.onSuccess(responseBody);
    }
}
