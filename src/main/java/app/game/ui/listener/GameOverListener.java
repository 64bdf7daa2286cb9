package app.game.ui.listener;

/** Gets the settle/revive dialog's choice as JSON (ratio, type, step, result). */
public interface GameOverListener {
    /**
     * One JSON object string per call, for example {"ratio":2}.
     */
    void onResult(String json);
}
