/*
 * Forwards the withdraw reply to onWithdrawResult: true with the response on success, or false
 * with the message on failure. Only successful replies are logged.
 */
package app.promo.withdraw;

import app.game.ui.util.DebugLog;
import app.net.api.callback.RankCallback;

public class WithdrawRequestCallback implements RankCallback {
    public final WithdrawRequestRunnable owner;

    public WithdrawRequestCallback(WithdrawRequestRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        DebugLog.log("WithDrawActivity", response);
        owner.activity.onWithdrawResult(true, response);
    }

    @Override
    public void onFailure(String msg) {
        owner.activity.onWithdrawResult(false, msg);
    }
}
