/*
 * Checks the real-name form when it is submitted. It reads the trimmed name and id fields through
 * RealNameActivity's static getters and shows a toast for the first field that is empty. Only when
 * both fields are filled does it pass them to saveRealName on the activity's login model and show
 * the loading dialog.
 */
package login.ui.support;

import app.ad.SdkUtils;
import android.view.View;
import android.widget.Toast;

import com.jallatro.sdk.login.RealNameActivity;


/** Real-name form: name and id number to mid 1055. */
public class ConfirmClickListener implements View.OnClickListener {
    public final RealNameActivity activity;

    public ConfirmClickListener(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = RealNameActivity.getNameEdit(activity).getText().toString().trim();
        String idNo = RealNameActivity.getIdEdit(activity).getText().toString().trim();
        if (name.length() == 0) {
            SdkUtils.showToast(activity, "姓名不能为空", Toast.LENGTH_LONG);
        } else if (idNo.length() == 0) {
            SdkUtils.showToast(activity, "身份证信息不能为空", Toast.LENGTH_LONG);
        } else {
            // The loading dialog appears only after saveRealName returns, so a blank field never
            // leaves a spinner showing.
            RealNameActivity.getLoginModel(activity).saveRealName(name, idNo);
            RealNameActivity.getLoadingDialog(activity).show();
        }
    }
}
