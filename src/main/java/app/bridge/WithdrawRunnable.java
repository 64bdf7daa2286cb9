/*
 * Chooses what the withdraw entry opens, and does nothing without a current activity. A non-zero
 * GameConfig.reviewState takes priority and shows ReviewDialog; otherwise an open withdrawal
 * starts WithDrawActivity and a closed one shows InvitationDialog.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;

import app.config.GameConfig;
import app.game.ui.InvitationDialog;
import app.game.ui.ReviewDialog;

import com.pridalin.view.Activity.WithDrawActivity;

import org.cocos2dx.game.XXAppActivity;

public final class WithdrawRunnable implements Runnable {

    @Override
    public void run() {
        Activity activity = XXAppActivity.mThis;
        if (activity != null) {
            // With reviewState at its initial value 2, this branch is taken.
            if (GameConfig.reviewState != 0) {
                new ReviewDialog(XXAppActivity.mThis).show();
            } else if (XXAppActivity.isOpenWithdraw()) {
                XXAppActivity.mThis.startActivity(new Intent(XXAppActivity.mThis, WithDrawActivity.class));
            } else {
                new InvitationDialog(XXAppActivity.mThis).show();
            }
        }
    }
}
