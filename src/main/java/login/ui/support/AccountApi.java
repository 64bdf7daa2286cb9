/*
 * Builds parameter maps for account server requests (sending and checking verification codes,
 * registration, password login, device-based login and real-name saving) and posts each one with
 * HttpClient.sendPost. Each request gets its own HttpCallback object, which holds the caller's
 * ApiCallback. Every request carries a "mid" value. Where an account string is involved,
 * PrefsHelper.isEmail on that string decides whether it goes under the "phone" key or the "email"
 * key. The login callbacks call back into parseUserInfo to turn the reply into a UserBean, and
 * BindWxCallback uses parseWxBindResult. The static registListener and loginObserver are shared by
 * all instances and are read by the callback classes.
 */
package login.ui.support;

import app.ad.SdkLogger;

import app.ad.SdkUtils;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.mediation.CommonUtils;
import app.net.server.HttpClient;

public class AccountApi {
	
	/**
	 * Set by RegistTask when it opens the registration screen, and notified by RegistCallback on
	 * each regist reply; when it is null, no one is notified.
	 */
	public static RegistListener registListener;
	
	/**
	 * PhoneLoginCallback and MacLoginCallback give it the parsed UserBean or the failure text
	 * before telling their ApiCallback; when it is null, that step is skipped.
	 */
	public static UserInfoCallback loginObserver;
	
	/**
	 * Used for preferences, device identifiers and HttpClient; MacLoginCallback also reads it
	 * through its api field.
	 */
	public Context context;
	
	public AccountApi(Context context){
		this.context = context;
	}

	public void sendVerifyCode(String userAccount, String type,
			final ApiCallback callback) {
        Map<String, String> map = new HashMap<String, String>();
        // Any account that isEmail rejects is treated as a phone number.
        String way = "phone";
        if(PrefsHelper.isEmail(userAccount)){
        	way = "email";
        }
        if(way.equals("phone")){
        	map.put("mid", "1022");
        	map.put("phone", userAccount);
            // Only the exact string "lookforPWD" selects "getchecknum"; every other value falls
            // through to "getverifynum".
            if(type.equals("lookforPWD")){
                map.put("type", "getchecknum");
            }else{
            	map.put("type", "getverifynum");
            }
        }else{
        	if(type.equals("lookforPWD")){
                map.put("mid", "1036");
                map.put("type", "getchecknum");
            }else{
                map.put("mid", "1035");
                map.put("type", "getverifynum");
            }
            map.put("email", userAccount);
        }
        map.put("androidid", SdkUtils.getAndroidId(this.context));
        // SendVerifyCodeCallback turns the reply into onRegistStepSuccess or onRegistStepFail on
        // callback.
        HttpClient.sendPost(this.context, map, new SendVerifyCodeCallback(this, callback));
	}

	/**
	 * Parameter order is account, password, accountId, type; AccountController.regist takes type
	 * before accountId and reorders the arguments when it forwards. A phone account always uses
	 * mid 1023. An email account picks its mid by the same rule as sendVerifyCode, and here the
	 * raw type string is sent unchanged.
	 */
	public void regist(final String userAccount, String userPwd, final String accountId, String type,
			final ApiCallback callback) {
        Map<String , String> map = new HashMap<String , String>();
        String way = "phone";
        if(PrefsHelper.isEmail(userAccount)){
        	way = "email";
        }
        if(way.equals("phone")){
            map.put("mid", "1023");
            map.put("phone", userAccount);
        }else{
            if(type.equals("lookforPWD")){
                map.put("mid", "1036");
            }else{
            	map.put("mid", "1035");
            }
            map.put("email", userAccount);
        }
        String password = userPwd;
        // For example, an empty userPwd with accountId "abc" sends "abc" as the password.
        if(SdkUtils.isEmpty(password)){
        	password = accountId;
        }
        map.put("MAC", PrefsHelper.getMac(this.context));
        map.put("type", type);
        map.put("password", password);
        map.put("accountid", accountId);
        map.put("androidid", SdkUtils.getAndroidId(this.context));
        map.put("ext", SdkUtils.getExt(this.context));
        map.put("versionCode", SdkUtils.getVersionCodeString(this.context));
        // For example, model "X1" on API level 33 gives "X1(33)".
        map.put("phoneType", Build.MODEL + "("+ Build.VERSION.SDK_INT +")");
        HttpClient.sendPost(this.context, map, new RegistCallback(this, callback));
	}

	/**
	 * Uses the same mid selection as regist. The "type" field is always "verify"; the type
	 * argument only chooses the mid for an email account. CheckVerifyCodeCallback reports the
	 * result as a registration step.
	 */
	public void checkVerifyCode(final String userAccount, String verifyNum, String type,
			final ApiCallback callback) {
        Map<String, String> map = new HashMap<String, String>();
        String way = "phone";
        if(PrefsHelper.isEmail(userAccount)){
        	way = "email";
        }
        if(way.equals("phone")){
            map.put("mid", "1022");
            map.put("phone", userAccount);
        }else{
            if(type.equals("lookforPWD")){
                map.put("mid", "1036");
            }else{
            	map.put("mid", "1035");
            }
            map.put("email", userAccount);
        }
        map.put("verify_num", verifyNum);
        map.put("type", "verify");
        
        map.put("androidid", SdkUtils.getAndroidId(this.context));
        map.put("ext", SdkUtils.getExt(this.context));
        HttpClient.sendPost(this.context, map,new CheckVerifyCodeCallback(this, callback));
	}

	/**
	 * Always uses mid 1024. The reply goes to PhoneLoginCallback, which parses it with
	 * parseUserInfo and checks that a user came back.
	 */
	public void loginByPassword(String userAccount, String userPwd,
            final ApiCallback callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mid", "1024");
        map.put("MAC", PrefsHelper.getMac(this.context));
        // The account goes under the "phone" key even when it is an email; the "type" field below
        // tells the two cases apart.
        map.put("phone", userAccount);
        map.put("password", userPwd);
        String type = "phone";
        if(PrefsHelper.isEmail(userAccount)){
        	type = "email";
        }
        map.put("type", type);
        
        map.put("androidid", SdkUtils.getAndroidId(this.context));
        map.put("ext", SdkUtils.getExt(this.context));

        map.put("wxappid", SdkUtils.getWxAppId(this.context));
        map.put("versionCode", SdkUtils.getVersionCodeString(this.context));

        HttpClient.sendPost(this.context, map,new PhoneLoginCallback(this, callback));
    }

	/**
	 * Reads the reply's "content" object, then its "user_info" object, and copies each key only
	 * when it is present and non-null, so absent keys keep the UserBean defaults. For example,
	 * {"content":{"user_info":{"usercode":"7"}}} sets only userId to "7". The method never returns
	 * null.
	 */
	public final UserBean parseUserInfo(String json) {
        final UserBean bean = new UserBean();
        try {
            final JSONObject jsonobj = new JSONObject(json);
            final JSONObject con = jsonobj.getJSONObject("content");
            // A missing or null user_info returns the bean unchanged, without an exception.
            if(con.has("user_info") && !con.isNull("user_info")){
            	final JSONObject info = con.getJSONObject("user_info");
            	if (info != null) {
            		if(info.has("usercode") && !info.isNull("usercode"))
            			bean.userId = info.getString("usercode");
            		if(info.has("phone") && !info.isNull("phone"))
            			bean.phone = info.getString("phone");
            		if(info.has("email") && !info.isNull("email"))
            			bean.email = info.getString("email");
            		if(info.has("nickname") && !info.isNull("nickname"))
            			bean.userName = info.getString("nickname");
            		if(info.has("token") && !info.isNull("token"))
            			bean.token = info.getString("token");
            		if(info.has("shareUrl") && !info.isNull("shareUrl"))
            			bean.shareUrl = info.getString("shareUrl");
            		if(info.has("serverUrl") && !info.isNull("serverUrl"))
            			bean.serverUrl = info.getString("serverUrl");
            		if(info.has("gameUrl") && !info.isNull("gameUrl"))
            			bean.gameUrl = info.getString("gameUrl");
            		
            		// JSON keys differ from the field names in case and spelling, for example
            		// "RealName" maps to realName and "showkickout" to showKickOut, so the key
            		// strings must match the server's exactly.
            		if(info.has("isBinding") && !info.isNull("isBinding")){
            			bean.isBinding = info.getString("isBinding");
            		}
            		if(info.has("RealName") && !info.isNull("RealName")){
            			bean.realName = info.getString("RealName");
            		}
            		if(info.has("isOpenRealName") && !info.isNull("isOpenRealName")){
            			bean.isOpenRealName = info.getString("isOpenRealName");
            		}
            		if(info.has("showkickout") && !info.isNull("showkickout")){
            			bean.showKickOut = info.getString("showkickout");
            		}
            		if(info.has("closekickout") && !info.isNull("closekickout")){
            			bean.closeKickOut = info.getString("closekickout");
            		}
            		if(info.has("username") && !info.isNull("username")){
            			bean.acLoginName = info.getString("username");
            		}
            		if(info.has("userpwd") && !info.isNull("userpwd")){
            			bean.acLoginPwd = info.getString("userpwd");
            		}
            		if(info.has("isNewUser") && !info.isNull("isNewUser")){
            			bean.isNewUser = info.getString("isNewUser");
            		}
            		if(info.has("worktype") && !info.isNull("worktype")){
            			bean.workType = info.getString("worktype");
            		}
            		if(info.has("age") && !info.isNull("age")){
            			bean.age = info.getString("age");
            		}
            		
            		//微信信息
            		if(info.has("wxOpenid") && !info.isNull("wxOpenid")){
            			bean.wxOpenid = info.getString("wxOpenid");
            		}
            		if(info.has("wxBind") && !info.isNull("wxBind")){
            			bean.wxBind = info.getString("wxBind");
            		}
            		if(info.has("WxUserIcon") && !info.isNull("WxUserIcon")){
            			bean.wxUserIcon = info.getString("WxUserIcon");
            		}
            		if(info.has("WxUserName") && !info.isNull("WxUserName")){
            			bean.wxUserName = info.getString("WxUserName");
            		}
            	}
            }
        } catch (JSONException e) {
            // A JSONException, such as a body that is not JSON or has no "content" object, ends
            // parsing at that point; any fields already copied stay set.
            SdkLogger.logDebug("parse login json error");
        }
        return bean;
    }

	/**
	 * Always uses mid 1055. SaveRealNameCallback turns the reply into onRealNameSaved or
	 * onRealNameFail.
	 */
	public void saveRealName(String userName, String cardNumber, final ApiCallback callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mid", "1055");
        map.put("username", userName);
        map.put("MAC", PrefsHelper.getMac(this.context));
        map.put("cardno", cardNumber);
        map.put("androidid", SdkUtils.getAndroidId(this.context));
        map.put("ext", SdkUtils.getExt(this.context));
        HttpClient.sendPost(this.context, map,new SaveRealNameCallback(this, callback));
	}

	/**
	 * With loginType "1", when both the stored "account" and "pwd" preferences are non-empty, this
	 * becomes a password login and returns early. In every other case it sends the device-based
	 * request with mid 1000; AccountController passes "0", so it always takes this path.
	 */
	public void loginByMac(final ApiCallback callback,final String loginType,final String accountid) {
		if(loginType.equals("1")){
        	//自动切换登录 优先以默认账号密码登录
			final String username = PrefsHelper.getString(this.context, "account","");
            final String password = PrefsHelper.getString(this.context, "pwd", "");
            if(username != null && !"".equals(username) && 
                    password != null && !"".equals(password)){
            	loginByPassword(username,password,callback);
            	return;
            }
        }
        final Map<String, String> map = new HashMap<String, String>();
        map.put("mid", "1000");
        
        // For example, accountid "abc" sends MAC "abc", while MAC2 still carries
        // PrefsHelper.getMac. With an empty accountid, both carry the device value.
        if(SdkUtils.isEmpty(accountid))
        	map.put("MAC", PrefsHelper.getMac(this.context));
        else
        	map.put("MAC", accountid);
        map.put("MAC2", PrefsHelper.getMac(this.context));
        map.put("ext", SdkUtils.getExt(this.context));
        map.put("androidid", SdkUtils.getAndroidId(this.context));

        map.put("wxappid", SdkUtils.getWxAppId(this.context));
        map.put("versionCode", SdkUtils.getVersionCodeString(this.context));

        // loginType is passed on so that MacLoginCallback can decide whether to check the user and
        // report onUserInfo or onError.
        HttpClient.sendPost(this.context, map,new MacLoginCallback(this, callback, loginType));
	}

	/**
	 * Unlike parseUserInfo, this reads top-level keys and fills the bean only when "status" is
	 * present and non-null. Because getString throws on a missing key, reading stops at the first
	 * absent key: a reply with "status" and "msg" but no "userIcon" sets only msg and status.
	 */
	public final UserBind parseWxBindResult(String json) {
        final UserBind bean = new UserBind();
        try {
            final JSONObject jsonobj = new JSONObject(json);
            SdkLogger.logDebug("jsonObject.." + jsonobj);
            if(!jsonobj.isNull("status")){
            	bean.msg = jsonobj.getString("msg");
            	bean.status = jsonobj.getString("status");
            	bean.userIcon = jsonobj.getString("userIcon");
            	bean.userName = jsonobj.getString("userName");
            	bean.userId = jsonobj.getString("userid");
            	bean.openid = jsonobj.getString("openid");
            }
        } catch (JSONException e) {
            SdkLogger.logDebug("parse login json error");
        }
        return bean;
	}
	
}
