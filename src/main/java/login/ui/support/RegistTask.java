package login.ui.support;

import android.content.Context;
import android.content.Intent;

import com.jallatro.sdk.login.RegistActivity;

import app.ad.SdkLogger;
import login.ui.support.http.PrefsHelper;

public class RegistTask implements Runnable {
	
	public RegistTask(LoginManager loginManager) {
	}

	@Override
	public void run() {
		final String username = PrefsHelper.getString(LoginManager.activity, "account", "");
        final String pwd = PrefsHelper.getString(LoginManager.activity, "pwd", "");
        if(username.equals("") && pwd.equals("")){
        	final Context c = LoginManager.activity;
        	final RegistLogger registLogger = new RegistLogger(this);
			final Intent intent = new Intent(c, RegistActivity.class);
            intent.putExtra("operation", "binding");
            c.startActivity(intent);
        	AccountApi.registListener = registLogger;
        }else{
        	SdkLogger.logDebug("is login success");
        }
	}

}
