/*
 * Opens the description dialog over the main dialog's activity. The dialog is non-cancelable, so
 * only its own back image closes it.
 */
package app.realname.verify;

import android.app.Dialog;

public class ShowDescTask implements Runnable {
    public final ShowDescClickListener owner;

    public ShowDescTask(ShowDescClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Dialog descDialog = new RealNameDescDialog(RealNameDialog.getActivity(this.owner.owner));
        descDialog.setCancelable(false);
        descDialog.show();
    }

}
