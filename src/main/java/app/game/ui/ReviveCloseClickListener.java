/*
 * Close button of the revive dialog: it submits an Ad-type choice with values 0 and -2, then
 * dismisses the dialog.
 */
package app.game.ui;

import android.view.View;

import app.data.ReviveType;

public class ReviveCloseClickListener implements View.OnClickListener {
    public final ReviveDialog dialog;

    public ReviveCloseClickListener(ReviveDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ReviveDialog.submitChoice(dialog, ReviveType.Ad.getType(), 0, -2);
        dialog.dismiss();
    }
}
