package app.game.ui;

/** Ends the coin flight: closes it and the settle dialog with the doubled ratio. */
public class CoinFlyFinishRunnable implements Runnable {
    public final GameOverDialog dialog;

    public CoinFlyFinishRunnable(GameOverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.coinDialog.dismiss();
        // Runs before dismiss, while the settle dialog is still open.
        dialog.postCallback(2);
        dialog.dismiss();
    }
}
