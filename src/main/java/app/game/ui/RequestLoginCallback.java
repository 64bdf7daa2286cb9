package app.game.ui;

import com.pridalin.view.LoginActivity;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;

/** The answer to the launcher's event log: only logged. */
public class RequestLoginCallback implements RankCallback {
    public final LoginActivity activity;
    public final String param;

    public RequestLoginCallback(LoginActivity activity, String param) {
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
