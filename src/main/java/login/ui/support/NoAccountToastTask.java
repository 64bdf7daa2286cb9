/*
 * Shows the short no-login-records toast; AccountDropdownClickListener posts it with runOnUiThread
 * so the toast is created on the UI thread.
 */
package login.ui.support;

import android.widget.Toast;
import app.ad.SdkUtils;


public class NoAccountToastTask implements Runnable {
    public final AccountDropdownClickListener listener;

    public NoAccountToastTask(AccountDropdownClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SdkUtils.showToast(this.listener.activity, "亲~您没有登录记录。", Toast.LENGTH_SHORT);
    }
}
