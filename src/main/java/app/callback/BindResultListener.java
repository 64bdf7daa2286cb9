package app.callback;

/** Result of an SDK dialog (phone binding): code 0 is success. */
public interface BindResultListener {
    /**
     * Any code other than 0 counts as failure.
     */
    void onResult(int code, String message);
}
