package app.callback;

/** Receives the result code of a template ad popup. */
public interface ResultListener {
    /**
     * Receives the popup's result code once the template ad reports it.
     */
    void onResult(int result);
}
