/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not in this repository).
 * It keeps only the members the game's code calls; there is no GL surface, so work sent to
 * the "GL thread" runs on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    protected boolean showVirtualButton = true;

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
