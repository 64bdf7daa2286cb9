/*
 * Closes the login screen, first telling the AccountApi login observer, if one is set, that login
 * failed with the message "close".
 */
package login.ui.support;

import app.ad.SdkLogger;
import android.view.View;

import com.jallatro.sdk.login.LoginActivity;


public class CloseClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public CloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SdkLogger.logDebug("imgClose==");
        UserInfoCallback cb = AccountApi.loginObserver;
        if (cb != null) {
            cb.onFailure("close");
        }
        activity.finish();
    }
}
