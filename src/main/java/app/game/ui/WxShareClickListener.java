/*
 * Runs InvitationDialog.shareInvite on its dialog for each click on that dialog's WeChat share
 * row.
 */
package app.game.ui;

import android.view.View;

/**
 * 微信分享点击监听
 */
public class WxShareClickListener implements View.OnClickListener {
    public final InvitationDialog dialog;

    public WxShareClickListener(InvitationDialog invitationDialog) {
        this.dialog = invitationDialog;
    }

    @Override
    public void onClick(View view) {
        InvitationDialog.shareInvite(this.dialog);
    }
}
