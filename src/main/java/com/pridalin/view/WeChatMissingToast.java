/*
 * Shows a short toast saying no WeChat client was found; LoginADTask posts it before giving up a
 * wx login.
 */
package com.pridalin.view;

import android.app.Activity;
import android.widget.Toast;

public class WeChatMissingToast implements Runnable{
    public final Activity activity;
    public WeChatMissingToast(Activity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        Toast.makeText(activity, "未检测到有微信客户端.", Toast.LENGTH_SHORT).show();
    }
}
