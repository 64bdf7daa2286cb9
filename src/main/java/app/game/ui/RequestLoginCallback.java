/*
 * Logs under the tag doEventLog whether an event-log request succeeded or failed, putting the
 * constructor's param in the line to tell requests apart. The activity is kept but never read, and
 * the response data is not logged.
 */
package app.game.ui;

import android.app.Activity;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;

/** The answer to a login screen's event log: only logged. */
public class RequestLoginCallback implements RankCallback {
    public final Activity activity;
    public final String param;

    public RequestLoginCallback(Activity activity, String param) {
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
