package app.net.api;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * LoginCallback - callback for a login request.
 */
public class LoginCallback implements ResultCallback {
    public final RankCallback gowes;

    /**
     * Constructor.
     * @param ct The context.
     * @param callback The callback.
     */
    public LoginCallback(ApiClient ct, RankCallback callback) {
        gowes = callback;
    }

    /**
     * Callback for a failed login request.
     * @param errCode The error code.
     * @param errMsg The error message.
     */
    @Override
    public void onFailure(int errCode, String errMsg) {
        TextBuilder.log("login fail ", errMsg);
        gowes.onFailure(errMsg);
    }

    /**
     * Callback for a successful login request.
     * @param responseBody The response body.
     */
    @Override
    public void onSuccess(String responseBody) {
        TextBuilder.log("login succ", responseBody);
        gowes.onSuccess(responseBody);
    }
}
