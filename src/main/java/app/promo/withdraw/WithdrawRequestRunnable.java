package app.promo.withdraw;

import com.pridalin.view.Activity.WithDrawActivity;
import app.request.ServerApi;

public class WithdrawRequestRunnable implements Runnable {
    public final WithDrawActivity activity;
    public final int index;

    public WithdrawRequestRunnable(WithDrawActivity activity, int index){
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).submitWithdraw(activity.selectedOption.id, index, new WithdrawRequestCallback(this));
    }
}
