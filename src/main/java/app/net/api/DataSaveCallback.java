/*
 * Logs the data-save POST result with TextBuilder.log and then forwards it to a RankCallback, so
 * the log line is written before the caller's handler runs.
 */
package app.net.api;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Callback for data saving.
 */
public class DataSaveCallback implements ResultCallback {
    public final RankCallback callback;

    /**
     * Constructor.
     * @param context The context.
     * @param callback The callback.
     */
    public DataSaveCallback(ApiClient context, RankCallback callback) {
        this.callback = callback;
    }

    /**
     * Reached only on transport errors, since dispatchResult sends every HTTP response to
     * onSuccess.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        TextBuilder.log("data save fail ", errorMessage);
        callback.onFailure(errorMessage);
    }

    @Override
    public void onSuccess(String responseBody) {
        TextBuilder.log("data save succ", responseBody);
        callback.onSuccess(responseBody);
    }
}
