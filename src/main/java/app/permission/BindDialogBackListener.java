/*
 * Back arrow of the bind dialog: reports code 1 with a cancellation message to the dialog's
 * callback, then dismisses the dialog, which clears the entered data.
 */
package app.permission;

import android.view.View;

public class BindDialogBackListener implements View.OnClickListener {
    public final BindDialog dialog;

    public BindDialogBackListener(BindDialog bindDialog){
        this.dialog = bindDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.callback.onResult(1, "绑定取消");
        this.dialog.dismiss();
    }
}
