/*
 * Keeps GameRmbReviveActivity immersive. On every system UI visibility change, it reapplies flags
 * that hide the status and navigation bars, lay content out behind them and turn on sticky
 * immersive mode. The incoming visibility value is not read.
 */
package app.promo.withdraw;

import android.view.View;

import com.pridalin.view.Activity.GameRmbReviveActivity;

public class RevivePageUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final GameRmbReviveActivity activity;

    public RevivePageUiListener(GameRmbReviveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);    //隐藏导航栏
    }
}
