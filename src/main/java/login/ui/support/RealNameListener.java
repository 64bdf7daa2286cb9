package login.ui.support;

/** The real-name screen's side of AccountController: save results. */
public interface RealNameListener {
    void success();

    /**
     * Gets the reason when saving the real name fails.
     */
    void fail(String msg);
}
