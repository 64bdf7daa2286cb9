/*
 * Submit button of the bind dialog: after local checks, it asks the presenter to verify the
 * entered code.
 */
package app.permission;

import app.ad.SdkUtils;
import app.ad.SdkLogger;
import android.view.View;


public class BindSubmitListener implements View.OnClickListener {
    public final BindDialog dialog;

    public BindSubmitListener(BindDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SdkLogger.logDebug("bangding");
        // Checks stop at the first failure and show its message, in this order: empty phone, then
        // empty code, then a phone length other than 11.
        if (SdkUtils.isEmpty(BindDialog.getPhone(this.dialog))) {
            SdkUtils.showMessageOnUi(BindDialog.getActivity(this.dialog), "手机号不能为空");
        } else if (SdkUtils.isEmpty(BindDialog.getCode(this.dialog))) {
            SdkUtils.showMessageOnUi(BindDialog.getActivity(this.dialog), "验证码不能为空");
        } else if (BindDialog.getPhone(this.dialog).length() != 11) {
            SdkUtils.showMessageOnUi(BindDialog.getActivity(this.dialog), "手机号长度错误！");
        } else {
            // State becomes "sub" before the request, so a successful check is routed to the
            // verification branch of BindStateRunnable.
            BindDialog.setState(this.dialog, "sub");
            BindDialog.getPresenter(this.dialog).checkVerifyCode(BindDialog.getPhone(this.dialog), BindDialog.getCode(this.dialog), BindDialog.getBindType(this.dialog));
        }
    }
}
