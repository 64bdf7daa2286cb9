package app.net.api;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * LoginCallback - callback for a login request.
 */
public class LoginCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context.
     * @param callback The callback.
     */
    public LoginCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback for a failed login request.
     * @param errCode The error code.
     * @param errMsg The error message.
     */
    @Override
    public void onFailure(int errCode, String errMsg) {
        TextBuilder.log("login fail ", errMsg);
        callback.onFailure(errMsg);
    }

    /**
     * Callback for a successful login request.
     * @param responseBody The response body.
     */
    @Override
    public void onSuccess(String responseBody) {
        TextBuilder.log("login succ", responseBody);
        callback.onSuccess(responseBody);
    }
}
