package login.ui.support;

/** The login screen's side of AccountController: login results. */
public interface AccountCallback {
    /**
     * Called when the login finishes; fail gets the reason as text.
     */
    void success();

    void fail(String msg);
}
