package app.permission;

import app.ad.SdkLogger;
import android.view.View;


/**
 * Cancel button: closes the dialog and reports code 0 through onCancel.
 */
public class QuitDialogCancelListener implements View.OnClickListener {
    public final QuitDialog dialog;

    public QuitDialogCancelListener(QuitDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SdkLogger.logWithTag("demotech", "取消");
        this.dialog.dismiss();
        this.dialog.callback.onCancel(0);
    }
}
