/*
 * Receives the permissions granted by a request and whether all of them were granted.
 */
package app.permission.runtime;

import java.util.List;

public interface PermissionCallback {

  void onPermissionsResult(List<String> granted, boolean allGranted);
}
