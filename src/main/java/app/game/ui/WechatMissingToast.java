/*
 * Shows a short toast saying no WeChat client was found. LoginXoTask posts it when a WeChat login
 * is requested without WeChat installed.
 */
package app.game.ui;

import android.widget.Toast;

/**
 * 未检测到微信客户端提示
 */
public class WechatMissingToast implements Runnable {
    public final LoginXoTask owner;

    public WechatMissingToast(LoginXoTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
        // The owner's activity supplies the context.
        Toast.makeText(this.owner.activity, "未检测到有微信客户端.", Toast.LENGTH_SHORT).show();
    }
}
