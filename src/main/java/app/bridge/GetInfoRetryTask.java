package app.bridge;

import android.app.AlertDialog;

import org.cocos2dx.game.XXAppActivity;

/**
 * Shows a blocking dialog when the game config could not be loaded; its button loads it again.
 */
public final class GetInfoRetryTask implements Runnable {
    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(XXAppActivity.mThis);
        builder.setMessage("获取配置失败,请重试");
        builder.setPositiveButton("重试", new ConfigRetryListener(this));
        // Not cancelable, so neither the back key nor an outside tap closes it; the retry button
        // is the only way out.
        builder.setCancelable(false);
        builder.create().show();
    }
}
