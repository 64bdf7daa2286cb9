/*
 * Host callbacks for verification results and cancel; the listener is also handed to the minor
 * play timer.
 */
package app.realname.verify;

public interface VerifyListener {
    void onVerified(RealNameModel model);

    void onVerifyFailed();

    void onPlayTime(int millis);

    void onVerifyCancel();
}
