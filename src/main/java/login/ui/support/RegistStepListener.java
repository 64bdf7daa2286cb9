/*
 * Reports whether a registration step succeeded or failed with a message.
 */
package login.ui.support;

public interface RegistStepListener {
    void success();

    void onFailure(String msg);
}
