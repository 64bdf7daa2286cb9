/*
 * Dialog button handler that finishes the SDK's stored activity, then ends the whole process with
 * System.exit(0).
 */
package ixnenex.core;

import android.content.DialogInterface;

import com.jaldenor.common.XoAdSdk;

public final class ExitAppClickListener implements DialogInterface.OnClickListener{
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        XoAdSdk.mActivity.finish();
        System.exit(0);
    }
}
