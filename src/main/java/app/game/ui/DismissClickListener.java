/*
 * Dismisses the invitation dialog it was built with; the dialog attaches it to its back image.
 */
package app.game.ui;

import android.view.View;

/**
 * 邀请面板返回点击监听
 */
public class DismissClickListener implements View.OnClickListener {
    public final InvitationDialog dialog;

    public DismissClickListener(InvitationDialog invitationDialog) {
        this.dialog = invitationDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
