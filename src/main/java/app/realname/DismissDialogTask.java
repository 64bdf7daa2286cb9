/*
 * Runnable that closes the shared SDK progress dialog if it is showing, then clears that static
 * reference.
 */
package app.realname;

import app.ad.SdkUtils;
import app.ad.SdkLogger;

public final class DismissDialogTask implements Runnable {

    @Override
    public void run() {
        SdkLogger.logDebug("5秒钟已过，关闭dialog");
        if(null!=SdkUtils.progressDialog&&SdkUtils.progressDialog.isShowing())
            SdkUtils.progressDialog.dismiss();
        SdkUtils.progressDialog = null;
    }
}
