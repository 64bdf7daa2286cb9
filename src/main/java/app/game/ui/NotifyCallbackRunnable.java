package app.game.ui;

import com.alibaba.fastjson.JSONObject;

/** Hands the settle result (the reward ratio) to the dialog's callback. */
public class NotifyCallbackRunnable implements Runnable {
    public final GameOverDialog dialog;
    public final int ratio;

    public NotifyCallbackRunnable(GameOverDialog dialog, int ratio) {
        this.dialog = dialog;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        // For example, ratio 2 sends {"ratio":2}.
        JSONObject json = new JSONObject();
        json.put("ratio", ratio);
        // dialog.callback must be set by the time this runs.
        dialog.callback.onResult(json.toJSONString());
    }
}
