package com.pridalin.view;

import android.widget.Toast;

/**
 * Tells the user no WeChat client was found when a WeChat login is requested.
 */
public class WeChatMissingToast implements Runnable {
    public final LoginTask task;

    public WeChatMissingToast(LoginTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "未检测到有微信客户端.", Toast.LENGTH_SHORT).show();
    }
}
