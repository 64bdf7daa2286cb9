/*
 * Copies share text for the download link: a prefix naming the app, the download URL read from the
 * dialog's layout, and a closing phrase.
 */
package app.game.ui;

import app.ad.SdkUtils;
import android.view.View;

import app.text.TextBuilder;

/**
 * 下载地址复制点击监听
 */
public class DownloadUrlCopyClickListener implements View.OnClickListener {
    public final String downloadUrl;
    public final InvitationDialog dialog;

    public DownloadUrlCopyClickListener(InvitationDialog invitationDialog, String downloadUrl) {
        this.dialog = invitationDialog;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View view) {
        // The app name is looked up on each click, and the three pieces are passed to
        // TextBuilder.compose in this order.
        String shareText = TextBuilder.compose(
                TextBuilder.of("我正在玩《").append(SdkUtils.getAppName(InvitationDialog.getActivity(this.dialog))).append("》，"),
                this.downloadUrl,
                "，您也下载个一起领红包吧。"
        );
        InvitationDialog.copyText(this.dialog, shareText);
    }
}
