/*
 * Back-button handler for the description dialog; clicking it only dismisses that dialog, and no
 * listener is notified.
 */
package app.realname.verify;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final RealNameDescDialog owner;

    public DismissClickListener(RealNameDescDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismiss();
    }
}
