/*
 * Declines the update: reports cancellation to the static UpdateManager listener and closes the
 * prompt. The constructor argument is unused.
 */
package app.update;

import android.content.DialogInterface;


/**
 * 描述: 放弃更新
 */
public class SkipUpdateClickListener implements DialogInterface.OnClickListener {

    public SkipUpdateClickListener(UpdateManager updater) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.listener.onUpdateCancelled();
        dialog.dismiss();
    }
}
