package app.permission2;

import java.util.List;

public interface PermissionCallback {

  void onPermissionsResult(List<String> granted, boolean allGranted);
}
