/*
 * Copies share text for the invite code: a prefix naming the app, the invite text it was given,
 * and a closing phrase.
 */
package app.game.ui;

import app.ad.SdkUtils;
import android.view.View;

import app.text.TextBuilder;

/**
 * 邀请码复制点击监听
 */
public class InviteCodeCopyClickListener implements View.OnClickListener {
    public final InvitationDialog dialog;
    public final String inviteCode;

    public InviteCodeCopyClickListener(InvitationDialog invitationDialog, String inviteCode) {
        this.dialog = invitationDialog;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onClick(View view) {
        // inviteCode holds the full label text read from the dialog's code view, not only the bare
        // code, so the label appears in the copied text.
        String shareText = TextBuilder.compose(
                TextBuilder.of("我正在玩《").append(SdkUtils.getAppName(InvitationDialog.getActivity(this.dialog))).append("》"),
                this.inviteCode,
                "，快来一起领红包吧。"
        );
        InvitationDialog.copyText(this.dialog, shareText);
    }
}
