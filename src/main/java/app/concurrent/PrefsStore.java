/*
 * Opens a shared preferences file of the given name in private mode and keeps it for later use.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cache data.
 */
public class PrefsStore {
    public SharedPreferences preferences;

    public PrefsStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
