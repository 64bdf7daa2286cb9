/*
 * Withdraw button handler: it calls tryWithdraw on the activity, reached through the page
 * runnable.
 */
package app.promo.withdraw;

import android.view.View;

public class WithdrawClickListener implements View.OnClickListener {
    public final WithDrawPageRunnable owner;

    public WithdrawClickListener(WithDrawPageRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.tryWithdraw();
    }
}
