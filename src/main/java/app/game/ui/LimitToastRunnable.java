/*
 * Shows a long toast with a fixed limit-reached message. It uses the activity of the dialog held
 * by the ReviveButtonClickListener.
 */
package app.game.ui;

import android.widget.Toast;

public class LimitToastRunnable implements Runnable {
    public final ReviveButtonClickListener owner;

    public LimitToastRunnable(ReviveButtonClickListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(ReviveDialog.getActivity(owner.dialog), "次数已达上限。", Toast.LENGTH_LONG).show();
    }
}
