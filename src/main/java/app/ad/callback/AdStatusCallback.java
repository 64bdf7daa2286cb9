package app.ad.callback;

/** Pay (and ad) result: code 0 is success; orderId, message and the caller's data come back with it. */
public interface AdStatusCallback {
    /**
     * A non-zero code means failure; msg then carries the reason shown to the player.
     */
    void onResult(int code, String orderId, String msg, String data);
}
