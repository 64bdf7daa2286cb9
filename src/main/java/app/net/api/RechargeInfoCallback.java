/*
 * Relays the recharge-info POST result unchanged to a RankCallback. The ApiClient passed to the
 * constructor is ignored, and only the failure message, not its code, reaches the caller.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Callback for recharge info requests.
 */
public class RechargeInfoCallback implements ResultCallback {
    public final RankCallback callback;

    public RechargeInfoCallback(ApiClient client, RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        callback.onSuccess(response);
    }
}
