/*
 * Close-button handler for the real-name dialog that reports a cancel to its listener and then
 * dismisses it.
 */
package app.realname.verify;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final RealNameDialog owner;

    public CloseClickListener(RealNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RealNameDialog.getListener(this.owner).onVerifyCancel();
        this.owner.dismiss();
    }
}
