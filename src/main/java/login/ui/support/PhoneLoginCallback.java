/*
 * Handles the reply to AccountApi.loginByPassword. It calls loginObserver, then onRequestEnd, then
 * either onError or onUserInfo. Unlike MacLoginCallback, the user check here runs on every
 * success.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.net.server.HttpCallback;

public class PhoneLoginCallback implements HttpCallback {
	public final ApiCallback callback;
	public final AccountApi api;
	
	public PhoneLoginCallback(AccountApi api, ApiCallback callback) {
		this.api = api;
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String result) {
        SdkLogger.logDebug("login fail "+result);
        if(AccountApi.loginObserver != null){
        	AccountApi.loginObserver.onFailure(result);
        }
        this.callback.onError(result);

	}

	@Override
	public void onSuccess(String json) {
        final UserBean info = this.api.parseUserInfo(json);
        if(AccountApi.loginObserver != null){
        	AccountApi.loginObserver.onUserInfo(info);
        }
        this.callback.onRequestEnd();
        // Login fails only when both userId and userName are empty; a reply carrying userId alone
        // counts as success and goes to onUserInfo.
        if("".equals(info.userId) && "".equals(info.userName)){
        	this.callback.onError("\u767b\u5f55\u5931\u8d25\uff01");
        }else{
        	this.callback.onUserInfo(info);
        }
	}
	
}
