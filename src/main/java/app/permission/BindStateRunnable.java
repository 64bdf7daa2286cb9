/*
 * Runs on the UI thread after each successful presenter request and advances the bind flow from
 * the dialog's state. A "none" state matches no branch and does nothing.
 */
package app.permission;

import app.ad.SdkUtils;

import app.ad.SdkLogger;

public class BindStateRunnable implements Runnable{
    public final BindDialog dialog;

    public BindStateRunnable(BindDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // 按当前步骤处理请求成功：get 发送验证码，sub 校验验证码，bang 绑定完成
        if (BindDialog.getState(this.dialog).equals("get")) {
            if (BindDialog.getTimer(this.dialog) != null) {
                BindDialog.getTimer(this.dialog).cancel();
                // onFinish resets the state to "none", so "get" is set again for the new code.
                BindDialog.getTimer(this.dialog).onFinish();
                BindDialog.setTimer(this.dialog, null);
                BindDialog.setState(this.dialog, "get");
            }

            // A fresh 180000 ms countdown ticking every 1000 ms, so the button counts down from
            // about 180 s. While it runs, state stays "get", which lets the code watcher enable
            // submit.
            BindDialog.setTimer(this.dialog, this.dialog.new CodeCountdownTimer(180000L, 1000L));
            BindDialog.getTimer(this.dialog).start();
            this.dialog.codeButton.setBackgroundResource(SdkUtils.getResourceId(BindDialog.getActivity(this.dialog), "xo_center_code_hui", "drawable"));
        } else if (BindDialog.getState(this.dialog).equals("sub")) {
            SdkLogger.logDebug("验证码验证成功....");
            // Reset before the phone is checked again, so a failed check below leaves the flow at
            // "none".
            BindDialog.setState(this.dialog, "none");
            if (BindDialog.getTimer(this.dialog) != null) {
                BindDialog.getTimer(this.dialog).cancel();
                BindDialog.getTimer(this.dialog).onFinish();
                BindDialog.setTimer(this.dialog, null);
            }

            // The phone is read again from the live field and must pass the same emptiness and
            // length checks as on submit.
            if (SdkUtils.isEmpty(BindDialog.getPhone(this.dialog))) {
                SdkUtils.showMessageOnUi(BindDialog.getActivity(this.dialog), "手机号不能为空");
            } else if (BindDialog.getPhone(this.dialog).length() != 11) {
                SdkUtils.showMessageOnUi(BindDialog.getActivity(this.dialog), "手机号长度错误！");
            } else {
                // State is set before regist so that its success reaches the "bang" branch; regist
                // gets an empty second argument, the bind type and the account id.
                BindDialog.setState(this.dialog, "bang");
                BindDialog.getPresenter(this.dialog).regist(BindDialog.getPhone(this.dialog), "", BindDialog.getBindType(this.dialog), BindDialog.getAccountId(this.dialog));
            }
        } else if (BindDialog.getState(this.dialog).equals("bang")) {
            SdkLogger.logDebug("绑定成功");
            // Code 0 reaches the caller, and dismiss then clears the phone, code, state and any
            // countdown.
            this.dialog.callback.onResult(0, "绑定成功");
            SdkUtils.showMessageOnUi(BindDialog.getActivity(this.dialog), "绑定成功.");
            this.dialog.dismiss();
        }

    }
}
