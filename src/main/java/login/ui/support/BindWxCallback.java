/*
 * Parses the bind reply with AccountApi.parseWxBindResult and gives the resulting UserBind to the
 * listener, cast to UserBindListener. It does this on error as well as on success, so the listener
 * reads the outcome from the UserBind fields. With a null listener, an error is only logged.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.bridge.UserBindListener;
import app.callback.UserBindCallback;
import app.net.server.HttpCallback;

public class BindWxCallback implements HttpCallback {
	public final AccountApi api;
	public final UserBindCallback listener;
	
    public BindWxCallback(AccountApi api, UserBindCallback listener) {
        this.api = api;
        this.listener = listener;
    }

	@Override
	public void onError(int code, String result) {
        SdkLogger.logDebug("userBindWx fail " + result);
        if(listener != null){
        	final UserBind bind = this.api.parseWxBindResult(result);
        	((UserBindListener)listener).onBindResult(bind);
        }
	}

	@Override
	public void onSuccess(String json) {
		if(listener != null){
			final UserBind bind = this.api.parseWxBindResult(json);
			((UserBindListener)listener).onBindResult(bind);
		}
	}
}
