package app.net.api;

import app.net.api.callback.RankCallback;


/**
 * Class representing callback for shop cost.
 */
public class ShopCostCallback implements ResultCallback {

    /** Callback that receives the result */
    public final RankCallback callback;

    /**
     * Constructor.
     * 
     * @param context   ApiClient that issued the request
     * @param callback  RankCallback instance
     */
    public ShopCostCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(message);
    }

    @Override
    public void onSuccess(String response) {
        callback.onSuccess(response);
    }
}
