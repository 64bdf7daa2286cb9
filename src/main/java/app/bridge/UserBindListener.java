package app.bridge;

import app.callback.UserBindCallback;
import login.ui.support.UserBind;

/** Gets the parsed answer of a WeChat-binding request. */
public interface UserBindListener extends UserBindCallback {
    /**
     * Extends the empty UserBindCallback, so a reference of that type can carry this listener.
     */
    void onBindResult(UserBind bind);
}
