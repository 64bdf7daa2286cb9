package app.ad.callback;

/** Told when the interstitial closes. */
public interface CloseCallback {
    /**
     * The code is passed on as is when the interstitial closes.
     */
    void onClose(int code);
}
