/*
 * Keeps the CoinFlyDialog immersive. On every system UI visibility change, it reapplies flags that
 * hide the status and navigation bars, lay content out behind them and turn on sticky immersive
 * mode.
 */
package app.game.ui;

import android.view.View;

public class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final CoinFlyDialog dialog;

    public FullscreenListener(CoinFlyDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The incoming visibility value is not read; the whole flag set is applied again.
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);    //隐藏导航栏
    }
}
