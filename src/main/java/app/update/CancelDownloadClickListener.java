package app.update;

import android.content.DialogInterface;


/**
 * 描述: 取消下载
 */
public class CancelDownloadClickListener implements DialogInterface.OnClickListener {

    public final UpdateManager updater;

    public CancelDownloadClickListener(UpdateManager upDateManager) {
        this.updater = upDateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.sdk.onUpdateCancelled();
        dialog.dismiss();
        updater.cancelled = true;
    }
}
