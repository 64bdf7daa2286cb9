package app.update;

import android.content.DialogInterface;


/**
 * 描述: 放弃更新
 */
public class ExitClickListener implements DialogInterface.OnClickListener {

    public ExitClickListener(UpdateManager updater) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.sdk.onUpdateCancelled();
        dialog.dismiss();
    }
}
