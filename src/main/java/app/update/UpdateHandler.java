/*
 * Runs download-thread messages on the looper of the thread that built UpdateManager. Message 2
 * refreshes the bar; 1 installs, notifies and closes the dialog; 0 reports failure as a
 * cancellation.
 */
package app.update;

import android.os.Handler;
import android.os.Message;


/**
 * 描述: 下载进度回调更新UI
 */
public class UpdateHandler extends Handler {

    public final UpdateManager updater;

    public UpdateHandler(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            updater.installApk();
            UpdateManager.listener.onUpdateFinished();
            updater.progressDialog.dismiss();
        } else if (msg.what == 0) {
            UpdateManager.listener.onUpdateCancelled();
        } else if (msg.what == 2) {
            updater.progressBar.setProgress(updater.progress);
        }
    }
}
