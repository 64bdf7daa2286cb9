/*
 * Shows a GetLevelDialog on the current activity that the Back key cannot dismiss; as an Android
 * dialog it must run on the UI thread.
 */
package app.bridge;

import android.app.Dialog;

import app.game.ui.GetLevelDialog;

import org.cocos2dx.game.XXAppActivity;

public final class GetLevelDialogTask implements Runnable {

    @Override
    public void run() {
        Dialog dialog = new GetLevelDialog(XXAppActivity.mThis);
        dialog.setCancelable(false);
        dialog.show();
    }
}
