/*
 * Handles the agree button of a PermissionDialog: it dismisses the dialog first, then calls the
 * dialog listener's onAgree.
 */
package app.permission;

import android.view.View;

public class AgreeClickListener implements View.OnClickListener{
    public final PermissionDialog dialog;

    public AgreeClickListener(PermissionDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.dialog.listener.onAgree();
    }
}
