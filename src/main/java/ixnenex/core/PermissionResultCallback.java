package ixnenex.core;

import app.ad.SdkLogger;

import com.jaldenor.common.XoAdSdk;

import app.permission.runtime.PermissionCallback;

import java.util.List;

/**
 * Continues app setup once the permission request has finished.
 */
public class PermissionResultCallback implements PermissionCallback{
    public final XoAdSdk sdk;

    public PermissionResultCallback(XoAdSdk sdk){
        this.sdk = sdk;
    }

    @Override
    public void onPermissionsResult(List<String> granted, boolean allGranted) {
        // initApp runs only when allGranted is true; otherwise the result is only logged.
        if (allGranted) {
            SdkLogger.logDebug("获取权限成功");
            sdk.initApp();
        } else {
            SdkLogger.logDebug("获取权限成功，部分权限未正常授予");
        }

    }
}
