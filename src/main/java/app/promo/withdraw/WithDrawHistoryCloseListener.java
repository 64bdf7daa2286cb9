/*
 * Close button of the history page: it calls finish on WithDrawHistoryActivity directly.
 */
package app.promo.withdraw;

import android.view.View;

import com.pridalin.view.Activity.WithDrawHistoryActivity;

public class WithDrawHistoryCloseListener implements View.OnClickListener {
    public final WithDrawHistoryActivity activity;
    public WithDrawHistoryCloseListener(WithDrawHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
