/*
 * On click, shows a long toast using the dialog's activity, calls sendTicket with 100 and then
 * dismisses the dialog.
 */
package app.game.ui;

import android.view.View;
import android.widget.Toast;

public class ToastDismissClickListener implements View.OnClickListener {
	public final GetLevelDialog dialog;

	public ToastDismissClickListener(GetLevelDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

        Toast.makeText(GetLevelDialog.getActivity(dialog), "", Toast.LENGTH_LONG).show();
        GetLevelDialog.sendTicket(dialog ,100);
        dialog.dismiss();
	}
}
