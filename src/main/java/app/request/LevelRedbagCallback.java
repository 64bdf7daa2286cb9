package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the level red packet result and passes it to the delegate unchanged.
 */
public class LevelRedbagCallback implements RankCallback {
    public final RankCallback delegate;

    public LevelRedbagCallback(ServerApi owner, RankCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(String data) {
        // Logged before the delegate is called, so the raw reply is recorded even when the
        // delegate throws.
        TextBuilder.log("levelRedbag fail...", data);
        delegate.onFailure(data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("levelRedbag success...", data);
        delegate.onSuccess(data);
    }
}
