/*
 * Routes the reply of AccountApi.checkVerifyCode to the ApiCallback registration-step methods. An
 * error body goes to onRegistStepFail, and any success goes to onRegistStepSuccess without reading
 * the body.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.net.server.HttpCallback;

public class CheckVerifyCodeCallback implements HttpCallback {
	public final ApiCallback callback;
	
	public CheckVerifyCodeCallback(AccountApi api, ApiCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String result) {
        SdkLogger.logDebug("checkVerifyCode fail "+result);
        this.callback.onRegistStepFail(result);
	}

	@Override
	public void onSuccess(String json) {
		this.callback.onRegistStepSuccess();
	}
	

}
