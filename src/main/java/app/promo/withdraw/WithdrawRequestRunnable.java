/*
 * Submits a withdraw request with the activity's selected option id and the given level, handled
 * by a WithdrawRequestCallback. selectedOption is read when run executes, so it must be non-null
 * at that point.
 */
package app.promo.withdraw;

import com.pridalin.view.Activity.WithDrawActivity;
import app.request.ServerApi;

public class WithdrawRequestRunnable implements Runnable {
    public final WithDrawActivity activity;
    public final int level;

    public WithdrawRequestRunnable(WithDrawActivity activity, int level){
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).submitWithdraw(activity.selectedOption.id, level, new WithdrawRequestCallback(this));
    }
}
