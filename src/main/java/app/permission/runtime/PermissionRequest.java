/*
 * Only ungranted names go to the system. With none left, the callback gets the full list and true
 * at once. Otherwise a RequestFragment holding this request, the callback and those names is added
 * to the activity; it asks on resume, removes itself once answered and reports what was granted.
 */
package app.permission.runtime;

import app.mediation.CommonUtils;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import com.jaldenor.common.XoAdSdk;


import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions not granted yet through a headless fragment and answers with
 * the granted ones; with showRationale, a refusal leads to the settings prompt.
 */
public final class PermissionRequest {

  public boolean showRationale;
  /**
   * Must be set before request; refusals are removed from this list to form the answer.
   */
  public List<String> permissions;
  private final Activity activity;

  public PermissionRequest(Activity activity) {
    this.activity = activity;
  }

  public void request(PermissionCallback callback) {
    ArrayList<String> denied = CommonUtils.filterUngrantedPermissions(activity, permissions);
    if (denied == null || denied.isEmpty()) {
      callback.onPermissionsResult(permissions, true);
      return;
    }
    RequestFragment fragment = new RequestFragment();
    fragment.request = this;
    fragment.callback = callback;
    fragment.denied = denied.toArray(new String[0]);
    activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
  }

  public static final class RequestFragment extends Fragment {
    PermissionRequest request;
    PermissionCallback callback;
    String[] denied;

    @Override
    public void onResume() {
      super.onResume();
      if (denied != null) {
        requestPermissions(denied, 1);
      }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
      // Clearing denied first keeps a later onResume from asking a second time.
      denied = null;
      getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      // Starts from every requested name; e.g. requesting [A, B, C] with B and C asked and B
      // refused reports [A, C] and false.
      List<String> granted = new ArrayList<>(request.permissions);
      for (int i = 0; i < names.length; i++) {
        if (results[i] != PackageManager.PERMISSION_GRANTED) {
          granted.remove(names[i]);
        }
      }
      boolean all = granted.size() == request.permissions.size();
      callback.onPermissionsResult(granted, all);
      if (!all && request.showRationale) {
        XoAdSdk.gotoPermissionSettings();
      }
    }
  }
}
