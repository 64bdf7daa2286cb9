/*
 * Starts one SDK login of the given type on the UI thread, first switching the manual layout into
 * its progress state.
 */
package com.pridalin.view;

import android.view.View;

import app.ad.SdkUtils;

public class LoginADTask implements Runnable {
    public final LoginADActivity activity;
    public final String loginType;
    public LoginADTask(LoginADActivity activity, String loginType){
        this.activity=activity;
        this.loginType=loginType;
    }
    public void run() {
        if(activity.guestLoginButton!=null){
            // 设置登录中，进行登录
            activity.guestLoginButton.setText("登录中...");
            activity.guestLoginButton.setVisibility(View.VISIBLE);
            activity.wxLoginLayout.setVisibility(View.GONE);
            activity.uuidLoginLayout.setVisibility(View.GONE);
        }
        boolean guestEnable = true;
        boolean wxEnable = false;
        // Set before the WeChat check, so when WeChat is missing the flag stays set and only
        // onResume's delayed restore brings the buttons back.
        activity.loggingIn=true;
        if (loginType.equals("wx")) {
            guestEnable = false;
            wxEnable = true;
            //微信登录
            if (!SdkUtils.isWeChatInstalled(activity)) {
                activity.runOnUiThread(new WeChatMissingToast(activity));
                return;
            }
        }else if (loginType.equals("guest")) {
            guestEnable = true;
            wxEnable = false;
        }
        activity.sdk.showLogin(new LoginADCallback(this), guestEnable, wxEnable);
    }
}
