package app.net.api.callback;

/** Answer of a game-server request. */
public interface RankCallback {
    /**
     * Receives the raw response body.
     */
    void onSuccess(String response);

    /**
     * Receives only a message, because the wrapping callbacks drop the status code.
     */
    void onFailure(String message);
}
