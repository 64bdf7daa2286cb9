/*
 * Result listener that ignores its constructor argument and every result it receives.
 */
package app.game.ui;

import app.callback.ResultListener;

import org.cocos2dx.game.XXAppActivity;

public class NoOpCallback implements ResultListener {
    public NoOpCallback(final XXAppActivity activity) {

    }

    @Override
    public void onResult(int successCode) {
    }
}
