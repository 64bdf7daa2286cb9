package app.permission.runtime;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens this app's page in the system settings, where its permissions are switched on. */
public final class PermissionSettings {

  /**
   * onActivityResult receives this code when the settings page was opened with forResult set.
   */
  public static final int REQUEST_CODE = 1025;

  public static void open(Activity activity, boolean forResult) {
    // The "package:" URI opens this app's own details page rather than the list of all apps.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + activity.getPackageName()));
    if (forResult) {
      activity.startActivityForResult(intent, REQUEST_CODE);
    } else {
      activity.startActivity(intent);
    }
  }
}
