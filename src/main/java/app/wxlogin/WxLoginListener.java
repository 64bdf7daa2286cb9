package app.wxlogin;

import android.app.Activity;

/** Receives the WeChat user found after authorisation: a bind of an existing account, or a login. */
public interface WxLoginListener {
    void onWxBind(Activity target, String openId, String accountId, String userName, String userIcon);

    /**
     * userIcon comes before userName here, the reverse of onWxBind.
     */
    void onWxLogin(Activity target, String openId, String userIcon, String userName);
}
