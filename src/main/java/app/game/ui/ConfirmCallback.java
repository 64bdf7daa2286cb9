/*
 * Ad callback for the revive dialog. Whatever result code arrives, it submits a Free revive choice
 * with values 3 and 0, then dismisses the dialog.
 */
package app.game.ui;

import app.ad.AdCallback;
import app.data.ReviveType;

public class ConfirmCallback implements AdCallback {
    public final ReviveButtonClickListener owner;

    public ConfirmCallback(ReviveButtonClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onResult(int code) {
        ReviveDialog.submitChoice(owner.dialog, ReviveType.Free.getType(), 3, 0);
        owner.dialog.dismiss();
    }
}
