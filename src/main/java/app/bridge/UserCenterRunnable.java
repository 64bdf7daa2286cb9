/*
 * Runnable that starts UserAboutActivity from XXAppActivity.mThis, and does nothing while that is
 * null.
 */
package app.bridge;

import android.content.Intent;

import com.pridalin.view.UserAboutActivity;
import org.cocos2dx.game.XXAppActivity;

/**
 * Opens the user center (about) screen.
 */
public final class UserCenterRunnable implements Runnable {
    @Override
    public void run() {
        if (XXAppActivity.mThis != null) {
            XXAppActivity.mThis.startActivity(new Intent(XXAppActivity.mThis, UserAboutActivity.class));
        }
    }
}
