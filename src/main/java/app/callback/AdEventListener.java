package app.callback;

/** Quit dialog answer: onProgress = cancel, onError = quit. */
public interface AdEventListener {
    void onProgress(int code);

    void onError(int code);
}
