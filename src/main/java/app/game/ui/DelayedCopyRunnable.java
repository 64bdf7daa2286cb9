package app.game.ui;

import app.ad.SdkUtils;

/** Copies the text once more a second later, for devices where the first copy is dropped. */
public class DelayedCopyRunnable implements Runnable {
    public final InvitationDialog dialog;
    public final String text;

    public DelayedCopyRunnable(InvitationDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void run() {
        // Makes the same copy call as the first attempt, with the text captured at construction.
        SdkUtils.copyToClipboard(dialog.activity, text);
    }
}
