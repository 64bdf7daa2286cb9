/*
 * Runnable that shows a short toast on SdkSession.activity saying the setAccount parameters are
 * wrong; post it to the UI thread.
 */
package app.login;

import android.widget.Toast;
import app.ad.SdkUtils;


public class SetAccountErrorTask implements Runnable {
    public SetAccountErrorTask(SdkSession sdkSession) {
    }

    public void run() {
        SdkUtils.showMessageWithDuration(SdkSession.activity, "setAccount 参数不对.", Toast.LENGTH_SHORT);
    }
}
