/*
 * Handles the withdraw-history reply. An empty response shows a message and stops. Any other
 * response opens WithDrawHistoryActivity with the raw text in the "data" extra. A failure also
 * shows a message.
 */
package app.promo.withdraw;

import app.game.ui.util.DebugLog;
import android.content.Intent;

import com.pridalin.view.Activity.WithDrawHistoryActivity;
import app.net.api.callback.RankCallback;

public class HistoryRequestCallback implements RankCallback {
    public final HistoryRequestRunnable owner;

    public HistoryRequestCallback(HistoryRequestRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        DebugLog.log("WithDrawActivity", response);

        // The activity is reached through three owner links: request runnable, click listener,
        // then page runnable.
        if(response.equals("")) {
            owner.owner.owner.activity.showMessage("");
            return;
        }

        Intent intent = new Intent(owner.owner.owner.activity, WithDrawHistoryActivity.class);
        intent.putExtra("data", response);
        owner.owner.owner.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String response) {
        owner.owner.owner.activity.showMessage("");
    }
}
