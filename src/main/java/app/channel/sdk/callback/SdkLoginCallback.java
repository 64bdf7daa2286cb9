package app.channel.sdk.callback;

/** The channel login's result: code 0 success (1 -102, 2 -12, 3 -18006, 4 other), the uid and nickname. */
public interface SdkLoginCallback {
    /**
     * Check code before using uid and nick.
     */
    void onLoginResult(int code, String uid, String nick);
}
