package ixnenex.ad.core.callback;

import login.ui.support.UserBind;

/** Gets the WeChat binding result. */
public interface WxBindCallback {
    /**
     * Called with the binding result once the WeChat binding finishes.
     */
    void onBind(UserBind bind);
}
