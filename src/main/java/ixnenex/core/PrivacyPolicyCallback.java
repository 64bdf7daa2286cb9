/*
 * Reacts to the privacy prompt: agreeing asks the SDK to request permissions, while disagreeing
 * only shows a short toast and requests nothing.
 */
package ixnenex.core;

import app.text.TextBuilder;

import app.ad.SdkUtils;

import app.ad.SdkLogger;
import android.widget.Toast;

import com.jaldenor.common.XoAdSdk;

import app.callback.PermissionListener;

public class PrivacyPolicyCallback implements PermissionListener {
    public final XoAdSdk sdk;

    public PrivacyPolicyCallback(XoAdSdk sdk){
        this.sdk = sdk;
    }

    public void onDisagree() {
        SdkLogger.logDebug("不同意");
        // The toast tells the user to agree to authorization or they cannot use the app, with the
        // app's name inside 《》.
        SdkUtils.showMessageWithDuration(XoAdSdk.mActivity, TextBuilder.of("请您同意授权，否则将无法使用《").append(SdkUtils.getAppName(XoAdSdk.mActivity)).append("》").toString(), Toast.LENGTH_SHORT);
    }

    public void onAgree() {
        SdkLogger.logDebug("同意了");
        this.sdk.requestPermission();
    }
}
