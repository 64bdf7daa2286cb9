/*
 * Handles the reply to AccountApi.loginByMac. On error it tells the static loginObserver, then
 * calls callback.onError. On success it parses the reply with parseUserInfo, tells loginObserver
 * and calls onRequestEnd. The user is checked only when loginType is "1". Afterwards it counts a
 * "loginMac" session event when both stored credentials are empty.
 */
package login.ui.support;

import app.ad.SdkLogger;
import app.login.SdkSession;
import app.net.server.HttpCallback;

public class MacLoginCallback implements HttpCallback {
	public final ApiCallback callback;
	public final String loginType;
	public final AccountApi api;

    public MacLoginCallback(AccountApi api, ApiCallback callback, final String loginType) {
        this.api = api;
        this.callback = callback;
        this.loginType = loginType;
    }
    
	@Override
	public void onError(int code, final String result) {
        SdkLogger.logDebug("loginByMac fail "+result);
        if(AccountApi.loginObserver != null){
        	AccountApi.loginObserver.onFailure(result);
        }
        this.callback.onError(result);
    }

	@Override
	public void onSuccess(final String json) {
        final UserBean info = this.api.parseUserInfo(json);
        if(AccountApi.loginObserver != null){
        	AccountApi.loginObserver.onUserInfo(info);
        }
        this.callback.onRequestEnd();
        if("1".equals(loginType)){
        	// A reply with no user_info leaves both fields at the UserBean defaults; the failure
        	// path runs only when both equal "".
        	if("".equals(info.userId) && "".equals(info.userName)){
        		this.callback.onError("\u767b\u5f55\u5931\u8d25\uff01");
        	}else{
        		this.callback.onUserInfo(info);
        	}
        }
        // Catches any exception from reading preferences so it cannot escape onSuccess after the
        // callbacks have already run.
        try{
        	final String username = PrefsHelper.getString(this.api.context, "account", "");
            final String pwd = PrefsHelper.getString(this.api.context, "pwd", "");
            if(username.equals("") && pwd.equals("")){
            	SdkSession.countEvent("loginMac");
            }else{
            	SdkLogger.logDebug("is login success");
            }
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
	

}
