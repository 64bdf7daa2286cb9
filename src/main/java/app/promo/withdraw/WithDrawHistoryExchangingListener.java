/*
 * Tab handler for the exchanging tab. It sets selectedTab to 0 before calling selectTab with
 * exchangingTab, so selectTab already sees the new index.
 */
package app.promo.withdraw;

import android.view.View;

import com.pridalin.view.Activity.WithDrawHistoryActivity;

public class WithDrawHistoryExchangingListener implements View.OnClickListener {
    public final WithDrawHistoryActivity activity;
    public WithDrawHistoryExchangingListener(WithDrawHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTab = 0;
        WithDrawHistoryActivity.selectTab(activity, activity.exchangingTab);
    }
}
