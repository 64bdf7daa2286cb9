/*
 * Runnable that dismisses the given CoinFlyDialog, so the dismissal can be posted to a handler.
 */
package app.game.ui;

public class DismissRunnable implements Runnable{
    public final CoinFlyDialog dialog;
    public DismissRunnable(CoinFlyDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
