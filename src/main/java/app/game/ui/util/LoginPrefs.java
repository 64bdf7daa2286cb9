/*
 * Static helpers that hold no state. The version lookups catch any exception and fall back to a
 * default, and preference reads default to an empty string.
 */
package app.game.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Login preferences and small string helpers of the launcher. */
public class LoginPrefs {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String getToday() {
        // Formats with the default time zone, so the result is the device's local day.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            // Any lookup failure gives the text 0, so callers always get a number string.
            return "0";
        }
    }

    public static String getVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // On failure this returns an empty string, unlike getVersionCode's 0.
            return "";
        }
    }

    public static void save(SharedPreferences prefs, String key, String value) {
        // apply updates the in-memory preferences at once but may write to disk later.
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(SharedPreferences prefs, String key) {
        // A missing key reads as an empty string, which isEmpty treats the same as null.
        return prefs.getString(key, "");
    }

    /** The login state the launcher saved (LoginActivity.loginStateKey). */
    public static String readSavedLogin(Activity activity) {
        return activity.getSharedPreferences("", Context.MODE_PRIVATE).getString("wx_login_state", "");
    }
}
