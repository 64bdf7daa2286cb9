/*
 * Runnable that shows a short toast on SdkSession.activity saying the onLogin parameters are
 * wrong; post it to the UI thread.
 */
package app.login;

import android.widget.Toast;
import app.ad.SdkUtils;


public class LoginParamErrorTask implements Runnable {
    public LoginParamErrorTask(SdkSession sdkSession) {
    }

    public void run() {
        SdkUtils.showMessageWithDuration(SdkSession.activity, "onLogin 参数不对.", Toast.LENGTH_SHORT);
    }
}
