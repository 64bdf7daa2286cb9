/*
 * Handles the reply to AccountApi.regist. When the static AccountApi.registListener is set, it is
 * notified first, through a RegistLogger cast. The ApiCallback then gets onRegistStepSuccess or
 * onRegistStepFail. The success body is not read.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.net.server.HttpCallback;

public class RegistCallback implements HttpCallback {
	
	public final ApiCallback callback;
	
	public RegistCallback(AccountApi api, ApiCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String result) {
        SdkLogger.logDebug("regist fail " + result);
        if(AccountApi.registListener != null){
        	((RegistLogger) AccountApi.registListener).onRegistFail(result);
        }
        this.callback.onRegistStepFail(result);
	}

	@Override
	public void onSuccess(String json) {
		if(AccountApi.registListener != null){
			((RegistLogger) AccountApi.registListener).onRegistSuccess();
        }
        this.callback.onRegistStepSuccess();
	}
}
