/*
 * Click listener that closes the withdraw activity, reached through the WithDrawPageRunnable that
 * created it.
 */
package app.promo.withdraw;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final WithDrawPageRunnable owner;

    public CloseClickListener(WithDrawPageRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.close();
    }
}
