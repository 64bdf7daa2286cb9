package app.game.ui;

import app.callback.ResultListener;

public class NoOpCallback implements ResultListener {
    public NoOpCallback(final GameActivity activity) {

    }

    @Override
    public void onResult(int successCode) {
    }
}
