package login.ui.support;

/** The real-name screen's side of AccountController: save results. */
public interface SessionCallback {
    void success();

    void fail(String msg);
}
