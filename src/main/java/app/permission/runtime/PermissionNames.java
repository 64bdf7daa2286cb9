/*
 * Holds shared arrays of Android permission names, one for storage read and write access and one
 * for reading phone state.
 */
package app.permission.runtime;

import android.Manifest;

public final class PermissionNames {

  /**
   * The array fields are final, but they are public, so any caller can still reassign their
   * elements.
   */
  public static final String[] storagePermissions = new String[] {
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  public static final String[] phonePermissions = new String[] { Manifest.permission.READ_PHONE_STATE };

  static {
    // Other permission groups, built but not used
    String[] calendarPermissions = {
        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
    };
    String[] contactsPermissions = {
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.GET_ACCOUNTS
    };
    String[] locationPermissions = {
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };
    (new String[1])[0] = Manifest.permission.INSTALL_PACKAGES;
  }
}
