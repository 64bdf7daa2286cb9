/*
 * Opens a new InvitationDialog on the withdraw activity each time the invite text is clicked; each
 * click creates a separate dialog.
 */
package app.promo.withdraw;

import android.view.View;

import app.game.ui.InvitationDialog;

public class InviteClickListener implements View.OnClickListener {
    public final WithDrawPageRunnable owner;

    public InviteClickListener(WithDrawPageRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        InvitationDialog dialog = new InvitationDialog(owner.activity);
        dialog.show();
    }
}
