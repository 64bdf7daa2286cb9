/*
 * Each time it runs, opens a new RuleDialog on the current activity.
 */
package app.bridge;

import app.game.ui.RuleDialog;

import org.cocos2dx.game.XXAppActivity;

public final class WithDrawRuleRunnable implements Runnable {
    @Override
    public void run() {
        RuleDialog dialog = new RuleDialog(XXAppActivity.mThis);
        dialog.show();
    }
}
