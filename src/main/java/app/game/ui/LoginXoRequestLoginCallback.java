package app.game.ui;

import com.pridalin.view.LoginXoActivity;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;

/** The answer to LoginXoActivity's event log: only logged. */
public class LoginXoRequestLoginCallback implements RankCallback {
    public final LoginXoActivity activity;
    public final String param;

    public LoginXoRequestLoginCallback(LoginXoActivity activity, String param) {
        this.activity = activity;
        this.param = param;
    }

    @Override
    public void onSuccess(String data) {
        DebugLog.log("doEventLog", "param = " + param + "; success.");
    }

    @Override
    public void onFailure(String data) {
        DebugLog.log("doEventLog", "param = " + param + "; fail.");
    }
}
