/*
 * Revive button of the revive page. It starts a channel SDK payment with the values 1 and
 * "revive", using XXAppActivity.mThis rather than this page as the activity. A RevivePayCallback
 * handles the outcome.
 */
package app.promo.withdraw;

import android.view.View;

import app.channel.sdk.ChannelSdk;
import com.pridalin.view.Activity.GameRmbReviveActivity;

import org.cocos2dx.game.XXAppActivity;

public class ReviveClickListener implements View.OnClickListener {
    public final GameRmbReviveActivity activity;

    public ReviveClickListener(GameRmbReviveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChannelSdk.getInstance().pay(XXAppActivity.mThis, 1, "revive", "", new RevivePayCallback(this));
    }
}
