package app.callback;

/** Result of an SDK dialog (phone binding): code 0 is success. */
public interface AdSdkMarker {
    void onResult(int code, String message);
}
