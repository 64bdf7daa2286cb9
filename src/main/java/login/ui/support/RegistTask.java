/*
 * Runnable that checks the stored "account" and "pwd" preferences. Only when both are empty does
 * it open RegistActivity from SdkSession.activity with operation "binding" and install a new
 * RegistLogger as AccountApi.registListener, so that RegistCallback logs the regist outcome.
 * Otherwise it only logs. SdkSession.activity must be non-null when this runs.
 */
package login.ui.support;

import app.ad.SdkLogger;
import android.content.Context;
import android.content.Intent;

import com.jallatro.sdk.login.RegistActivity;

import app.login.SdkSession;

public class RegistTask implements Runnable {
	
	public RegistTask(SdkSession session) {
	}

	@Override
	public void run() {
		final String username = PrefsHelper.getString(SdkSession.activity, "account", "");
        final String pwd = PrefsHelper.getString(SdkSession.activity, "pwd", "");
        if(username.equals("") && pwd.equals("")){
        	final Context context = SdkSession.activity;
        	final RegistLogger registLogger = new RegistLogger(this);
			final Intent intent = new Intent(context, RegistActivity.class);
            intent.putExtra("operation", "binding");
            context.startActivity(intent);
        	AccountApi.registListener = registLogger;
        }else{
        	SdkLogger.logDebug("is login success");
        }
	}

}
