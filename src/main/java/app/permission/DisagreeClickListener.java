/*
 * Disagree button of a PermissionDialog: logs the choice and calls the listener's onDisagree
 * without dismissing, so the dialog stays open.
 */
package app.permission;

import app.ad.SdkLogger;
import android.view.View;

public class DisagreeClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public DisagreeClickListener(PermissionDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SdkLogger.logWithTag("demotech", "取消");
        this.dialog.listener.onDisagree();
    }
}
