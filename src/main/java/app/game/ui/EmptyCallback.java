/*
 * Ignores every result, and its constructor ignores the dialog it is given.
 */
package app.game.ui;

import app.callback.ResultListener;

/**
 * 空回调
 */
public class EmptyCallback implements ResultListener {
    public EmptyCallback(GetLevelDialog getLevelDialog) {
    }

    @Override
    public void onResult(int result) {
    }
}
