package app.callback;

/** Receives one int result (the reward video's result code). */
public interface IntListener {
    /**
     * The value is the reward video's result code, passed on as one int.
     */
    void onValue(int value);
}
