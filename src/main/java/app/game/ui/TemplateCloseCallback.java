package app.game.ui;

import app.callback.ResultListener;

/** Result of the settle dialog's template ad; nothing to do. */
public class TemplateCloseCallback implements ResultListener {
    /**
     * The dialog argument is not kept, and every result is ignored.
     */
    public TemplateCloseCallback(GameOverDialog dialog) {
    }

    @Override
    public void onResult(int result) {
    }
}
