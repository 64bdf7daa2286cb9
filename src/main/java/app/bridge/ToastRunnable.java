/*
 * Each time it runs, shows the stored message as a short toast on XXAppActivity.mThis.
 */
package app.bridge;

import android.widget.Toast;

import org.cocos2dx.game.XXAppActivity;

public final class ToastRunnable implements Runnable {
    public final String message;

    public ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(XXAppActivity.mThis, message, Toast.LENGTH_SHORT).show();
    }
}
