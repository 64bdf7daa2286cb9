/*
 * Tab handler for the exchanged tab. It sets selectedTab to 1 before calling selectTab with
 * exchangedTab, so selectTab already sees the new index.
 */
package app.promo.withdraw;

import android.view.View;

import com.pridalin.view.Activity.WithDrawHistoryActivity;

public class WithDrawHistoryExchangedListener implements View.OnClickListener {
    public final WithDrawHistoryActivity activity;

    public WithDrawHistoryExchangedListener(WithDrawHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTab = 1;
        WithDrawHistoryActivity.selectTab(activity, activity.exchangedTab);
    }
}
