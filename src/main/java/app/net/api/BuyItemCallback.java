package app.net.api;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Callback for buying an item.
 */
public class BuyItemCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context.
     * @param callback The callback.
     */
    public BuyItemCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Callback when buying an item fails.
     * @param errorCode The error code.
     * @param errorMessage The error message.
     */
    public void onFailure(int errorCode, String errorMessage) {
        TextBuilder.log("buyItemByRedbag fail ", errorMessage);
        callback.onFailure(errorMessage);
    }

    /**
     * Callback when buying an item succeeds.
     * @param responseBody The response body.
     */
    public void onSuccess(String responseBody) {
        TextBuilder.log("buyItemByRedbag succ", responseBody);
        callback.onSuccess(responseBody);
    }
}
