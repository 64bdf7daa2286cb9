/*
 * Get-code button: requests a verification code for the entered phone, or posts a toast when the
 * phone is empty or not 11 characters long.
 */
package app.permission;

import app.ad.SdkUtils;
import android.view.View;


public class GetCodeClickListener implements View.OnClickListener {
    public final BindDialog dialog;

    public GetCodeClickListener(BindDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (SdkUtils.isEmpty(BindDialog.getPhone(this.dialog))) {
            BindDialog.getActivity(this.dialog).runOnUiThread(new EmptyPhoneToast(this));
        } else if (BindDialog.getPhone(this.dialog).length() == 11) {
            BindDialog.setState(this.dialog, "get");
            BindDialog.getPresenter(this.dialog).sendVerifyCode(BindDialog.getPhone(this.dialog), BindDialog.getBindType(this.dialog));
        } else {
            BindDialog.getActivity(this.dialog).runOnUiThread(new PhoneLengthToast(this));
        }
    }
}
