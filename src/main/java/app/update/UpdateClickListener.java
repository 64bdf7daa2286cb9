/*
 * Accepts the update: closes the prompt and opens the download dialog, which starts the download.
 * force hides that dialog's cancel button.
 */
package app.update;

import android.content.DialogInterface;

/**
 * 描述: 确认更新后显示下载对话框
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {

    public final UpdateManager updater;
    public final boolean force;

    public UpdateClickListener(UpdateManager updater, boolean force) {
        this.updater = updater;
        this.force = force;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updater.showProgressDialog(force);
    }
}
