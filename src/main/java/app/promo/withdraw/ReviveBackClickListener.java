/*
 * Back button of the revive page. It reports an Ad-type result with values 0 and -2 through
 * sendResult before close, so the result is sent while the activity is still open.
 */
package app.promo.withdraw;

import android.view.View;

import com.pridalin.view.Activity.GameRmbReviveActivity;
import app.data.ReviveType;

public class ReviveBackClickListener implements View.OnClickListener {
    public final GameRmbReviveActivity activity;

    public ReviveBackClickListener(GameRmbReviveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameRmbReviveActivity.sendResult(activity, ReviveType.Ad.getType(), 0, -2);
        activity.close();
    }
}
