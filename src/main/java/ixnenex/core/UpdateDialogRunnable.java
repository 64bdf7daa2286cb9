/*
 * Offers an app update. With no download URL, it reports onNoUpdate. Otherwise it prepares an
 * UpdateManager and shows a non-cancelable prompt whose update button receives the forceUpdate
 * flag.
 */
package ixnenex.core;

import app.ad.SdkUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.jaldenor.common.XoAdSdk;

import app.callback.UpdateListener;
import app.update.SkipUpdateClickListener;
import app.update.UpdateClickListener;
import app.update.UpdateManager;

public class UpdateDialogRunnable implements Runnable {
    public final String downloadUrl;
    public final UpdateListener listener;
    public final boolean forceUpdate;

    public UpdateDialogRunnable(XoAdSdk sdk, String downloadUrl, UpdateListener listener, boolean forceUpdate){
        this.downloadUrl = downloadUrl;
        this.listener = listener;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        if (SdkUtils.isEmpty(downloadUrl)) {
            listener.onNoUpdate();
        } else {
            UpdateManager updateManager = new UpdateManager(XoAdSdk.mActivity);
            // listener is a static field, so all UpdateManager instances share it and the latest
            // assignment wins.
            UpdateManager.listener = listener;
            // The target file is the APK base name plus ".apk", so a base name of "game" gives
            // "game.apk". The manager's context must be an Activity for this cast.
            updateManager.fileName = SdkUtils.getApkBaseName((Activity) updateManager.context) + ".apk";
            updateManager.downloadUrl = downloadUrl;
            AlertDialog.Builder builder = new AlertDialog.Builder(updateManager.context);
            builder.setTitle("软件更新");
            builder.setMessage("检测到新版本，立即更新吗？");
            builder.setPositiveButton("更新", new UpdateClickListener(updateManager, forceUpdate));
            // 强制更新时不提供“稍后更新”
            if (!forceUpdate) {
                builder.setNegativeButton("稍后更新", new SkipUpdateClickListener(updateManager));
            }
            Dialog dialog = builder.create();
            // Not cancelable, so the user must press a button; in forced mode the update button is
            // the only choice.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
