/*
 * Thin wrapper over Log.d. The one-argument form uses the tag hc, and String.valueOf turns a null
 * message into the text null.
 */
package app.game.ui.util;

import android.util.Log;

/** The game's debug log. */
public class DebugLog {
    public static final String TAG = "hc";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
