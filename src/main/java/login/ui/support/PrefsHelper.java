package login.ui.support;

import android.content.Context;
import android.util.Patterns;

import java.util.UUID;

/** The account SDK's preferences (saved account and password, device id) and small checks. */
public class PrefsHelper {
    /**
     * All account SDK values share this file. Renaming it loses the saved accounts and the device
     * id.
     */
    public static final String PREFS_NAME = "xo_login_sp";

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    /** The device id sent as "MAC": made once per install and kept in the preferences. */
    public static String getMac(Context context) {
        String mac = getString(context, "mac", "");
        // Empty means no id was made yet. The new id is written with commit, so it is on disk
        // before it is returned.
        if (mac.length() == 0) {
            mac = UUID.randomUUID().toString();
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString("mac", mac).commit();
        }
        return mac;
    }

    public static int getGameVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Returns 0 when the package info cannot be read.
            return 0;
        }
    }

    public static boolean isEmail(String account) {
        return account != null && Patterns.EMAIL_ADDRESS.matcher(account).matches();
    }
}
