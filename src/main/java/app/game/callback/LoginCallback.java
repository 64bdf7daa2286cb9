package app.game.callback;

import app.bridge.UserInfo;

/** Result of the game-server login. */
public interface LoginCallback {
    void onLoginSuccess(UserInfo data);

    void onLoginFail(String msg);
}
