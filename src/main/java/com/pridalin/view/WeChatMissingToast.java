package com.pridalin.view;

import android.widget.Toast;

/**
 * Tells the user no WeChat client was found; the login buttons stay hidden.
 */
public class WeChatMissingToast implements Runnable{
    public final LoginTask task;
    public WeChatMissingToast(LoginTask task){
        this.task=task;
    }
    @Override
    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(task.activity, "未检测到有微信客户端.", 0).show();
    }
}
