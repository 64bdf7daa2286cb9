package app.permission;

import app.ad.SdkLogger;
import android.view.View;


/**
 * Quit button: closes the dialog and reports code 0 through onQuit.
 */
public class QuitDialogConfirmListener implements View.OnClickListener {
    public final QuitDialog dialog;

    public QuitDialogConfirmListener(QuitDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SdkLogger.logWithTag("demotech", "退出");
        this.dialog.dismiss();
        // Called after dismiss, so the callback sees the dialog already closed.
        this.dialog.callback.onQuit(0);
    }
}
