/*
 * Cancel button of the download dialog: reports cancellation, closes the dialog, and sets the flag
 * that the download loop checks after each chunk.
 */
package app.update;

import android.content.DialogInterface;


/**
 * 描述: 取消下载
 */
public class CancelDownloadClickListener implements DialogInterface.OnClickListener {

    public final UpdateManager updater;

    public CancelDownloadClickListener(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.listener.onUpdateCancelled();
        dialog.dismiss();
        updater.cancelled = true;
    }
}
