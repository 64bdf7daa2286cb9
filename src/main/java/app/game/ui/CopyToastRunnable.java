/*
 * Copies its text to the clipboard through the invitation dialog's activity, then shows a short
 * toast there saying the copy succeeded.
 */
package app.game.ui;

import app.ad.SdkUtils;
import android.widget.Toast;


/**
 * 复制成功提示任务
 */
public class CopyToastRunnable implements Runnable {
    public final InvitationDialog dialog;
    public final String text;

    public CopyToastRunnable(InvitationDialog invitationDialog, String text) {
        this.dialog = invitationDialog;
        this.text = text;
    }

    @Override
    public void run() {
        // Copies and toasts on the UI thread.
        SdkUtils.copyToClipboard(InvitationDialog.getActivity(this.dialog), this.text);
        // The toast uses the same activity as the copy, so it appears on the screen that did the
        // copying.
        Toast.makeText(InvitationDialog.getActivity(this.dialog), "复制成功", Toast.LENGTH_SHORT).show();
    }
}
