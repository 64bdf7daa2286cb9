/*
 * Dialog button handler that opens the permission settings screen through PermissionSettings, then
 * finishes the stored activity and ends the process with System.exit(0).
 */
package ixnenex.core;

import android.content.DialogInterface;

import com.jaldenor.common.XoAdSdk;

import app.permission.runtime.PermissionSettings;

public final class OpenSettingsAndExitListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PermissionSettings.open(XoAdSdk.mActivity, false);
        XoAdSdk.mActivity.finish();
        System.exit(0);
    }
}
