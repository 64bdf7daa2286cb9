package app.game.ui;

import com.pridalin.view.LoginGoogleActivity;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;

/** The answer to LoginGoogleActivity's event log: only logged. */
public class GoogleRequestLoginCallback implements RankCallback {
    public final LoginGoogleActivity activity;
    public final String param;

    public GoogleRequestLoginCallback(LoginGoogleActivity activity, String param) {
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
