/*
 * Adapts ResultCallback to RankCallback for the daily sign-in request. The response body and error
 * message are forwarded as they are, while the status code is not.
 */
package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * CallBack for daily sign.
 */
public class DailySignCallback implements ResultCallback {
    public final RankCallback callback;

    public DailySignCallback(ApiClient context, RankCallback callback) {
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
