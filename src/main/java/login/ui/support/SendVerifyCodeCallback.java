/*
 * Routes the reply of AccountApi.sendVerifyCode to the ApiCallback registration-step methods. On
 * error it logs the numeric code but passes the body to onRegistStepFail; on success it calls
 * onRegistStepSuccess.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.net.server.HttpCallback;

public class SendVerifyCodeCallback implements HttpCallback {
	public final ApiCallback callback;
	
	public SendVerifyCodeCallback(AccountApi api, ApiCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String result) {
        SdkLogger.logDebug("sendVerifyCode fail "+code);
        this.callback.onRegistStepFail(result);
	}

	@Override
	public void onSuccess(String json) {
		this.callback.onRegistStepSuccess();
	}
	

}
