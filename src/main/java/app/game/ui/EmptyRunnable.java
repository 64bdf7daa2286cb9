/*
 * Its run does nothing, and the dialog passed in is ignored.
 */
package app.game.ui;

/**
 * 空任务
 */
public class EmptyRunnable implements Runnable {
    public EmptyRunnable(GameOverDialog gameOverDialog) {
    }

    @Override
    public void run() {
    }
}
