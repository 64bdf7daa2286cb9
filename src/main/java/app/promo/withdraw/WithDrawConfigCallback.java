/*
 * Receives the withdraw-config reply and posts an ExchangeInfoRunnable on the activity's static
 * uiHandler, so parsing and applying happen on that handler's thread. A failure does nothing.
 */
package app.promo.withdraw;

import com.pridalin.view.Activity.WithDrawActivity;
import app.net.api.callback.RankCallback;

public class WithDrawConfigCallback implements RankCallback {
    public final WithDrawActivity activity;

    public WithDrawConfigCallback(WithDrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        WithDrawActivity.uiHandler.post(new ExchangeInfoRunnable(this, response));
    }

    @Override
    public void onFailure(String response) {}
}
