/*
 * Handles callbacks from the WeChat SDK. onCreate builds the API with the configured app id and
 * passes the launching intent to it, and the SDK then calls onReq or onResp. A successful auth
 * response becomes a query string with app id, secret and code, which is sent to AccessTokenTask
 * on a new thread. handleAccessToken passes a response body to parseAccessToken, which reads
 * access_token and openid and starts UserInfoTask. Share responses pass their error code to
 * WxShare, and the remaining cases finish the activity.
 */
package com.jallatro.wx.wxapi;

import app.ad.SdkUtils;
import app.ad.SdkLogger;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wxlogin.WxShare;

import app.text.TextBuilder;
import app.wxlogin.UserInfoTask;
import app.wxlogin.AccessTokenTask;
import app.mediation.CommonUtils;

import org.json.JSONObject;

public class XoWXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * This field is static, so each new instance replaces the API object from the previous one.
	 */
	public static IWXAPI api;

	public static void handleAccessToken(XoWXEntryActivity activity, String result) {
		activity.parseAccessToken(result);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, SdkUtils.getWxAppId(this));
		try {
			Intent intent = getIntent();
			// Any exception from dispatching the intent is only printed, and the activity stays
			// open.
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		SdkLogger.logDebug(TextBuilder.of("onReq==").append(req.getType()).toString());
		// Incoming requests are only logged, and the activity closes at once.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		SdkLogger.logDebug(TextBuilder.of("resp.getType()..").append(resp.getType()).toString());
		SdkLogger.logDebug("resp.getType().." + resp.errCode);
		SdkLogger.logDebug("resp.getType().." + resp.errStr);
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp authResp = (SendAuth.Resp) resp;
				if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
					// Produces a string such as
					// appid=<id>&secret=<key>&code=<code>&grant_type=authorization_code, with the
					// values appended unencoded.
					StringBuffer buffer = new StringBuffer().append(TextBuilder.of("appid=")
							.append(SdkUtils.getWxAppId(this))
							.toString());
					buffer.append("&secret=" + SdkUtils.getWxKey(this))
							.append("&code=" + authResp.code)
							.append("&grant_type=authorization_code");
					// The activity is not finished on this path; parseAccessToken calls finish.
					new Thread(new AccessTokenTask(this, buffer)).start();
				} else {
					CommonUtils.showToast("微信登录授权失败！");
					finish();
				}
			}
		} else if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
			WxShare.setShareCallBack(resp.errCode);
			finish();
		}else{
			finish();
		}
	}

	/**
	 * Any parse failure, including a missing access_token or openid key, shows the failure toast,
	 * and finish runs in both cases.
	 */
	public final void parseAccessToken(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String accessToken = jsonObject.getString("access_token");
			String openId = jsonObject.getString("openid");
			StringBuffer buffer = new StringBuffer()
					.append("access_token=" + accessToken)
					.append("&openid=" + openId);
			// The task gets a query of the form access_token=<token>&openid=<id>.
			new Thread(new UserInfoTask(this, buffer)).start();
		}catch (Exception e){
			CommonUtils.showToast("微信登录授权失败！");
		}
		finish();
	}

}
