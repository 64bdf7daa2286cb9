/*
 * Handles the revive payment result. A nonzero ret is logged, and ReviveToastRunnable is posted to
 * the UI thread while the page stays open.
 */
package app.promo.withdraw;

import app.game.ui.util.DebugLog;
import app.ad.callback.AdStatusCallback;
import com.pridalin.view.Activity.GameRmbReviveActivity;
import app.data.ReviveType;

public class RevivePayCallback implements AdStatusCallback {
    public final ReviveClickListener owner;

    public RevivePayCallback(ReviveClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onResult(int ret, String channel, String ritId, String type) {
        DebugLog.log("" + ret);
        DebugLog.log("" + channel);
        DebugLog.log("" + ritId);
        if(ret != 0) {
            DebugLog.log("");
            owner.activity.runOnUiThread(new ReviveToastRunnable(this));

            return;
        }

        // Reached only when ret is 0: it reports an Ad-type result with values 10 and 0, then
        // closes the page.
        GameRmbReviveActivity.sendResult(owner.activity, ReviveType.Ad.getType(), 10, 0);
        owner.activity.close();
    }
}
