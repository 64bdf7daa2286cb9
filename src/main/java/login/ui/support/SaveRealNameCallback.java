/*
 * Routes the reply of AccountApi.saveRealName to ApiCallback. An error body goes to
 * onRealNameFail, and any success goes to onRealNameSaved without reading the body.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.net.server.HttpCallback;

public class SaveRealNameCallback implements HttpCallback {
	public final ApiCallback callback;
	
	public SaveRealNameCallback(AccountApi api, ApiCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String result) {
        SdkLogger.logDebug("saveRealName fail "+result);
        this.callback.onRealNameFail(result);
	}

	@Override
	public void onSuccess(String json) {
		this.callback.onRealNameSaved();
	}
	

}
