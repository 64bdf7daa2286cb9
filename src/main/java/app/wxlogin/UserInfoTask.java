/*
 * Fetches the WeChat user profile from the configured server's userinfo endpoint and parses
 * openid, nickname and headimgurl. It then either binds the account or logs in through
 * CommonUtils.wxListener. Binding is chosen when CommonUtils.bindAccountId is non-empty; otherwise
 * login is reported only for a non-empty openid.
 */
package app.wxlogin;

import app.ad.SdkLogger;

import app.ad.SdkUtils;
import com.jallatro.wx.wxapi.XoWXEntryActivity;

import app.mediation.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoTask implements Runnable {
    public final XoWXEntryActivity activity;
    public final StringBuffer params;

    public UserInfoTask(XoWXEntryActivity activity, StringBuffer params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        String postResult = SdkUtils.postRequest(
                SdkUtils.readConfig(activity, "WxApiServer") + "/sns/userinfo", params.toString());
        if (postResult == null || postResult.equals("")) {
            CommonUtils.showToast("发送 POST 请求出现异常！");
            activity.finish();
            return;
        }
        SdkLogger.logDebug("user_postResult===" + postResult);
        String openId = "";
        String userName = "";
        String headimgurl = "";
        JSONObject userObject;
        // getString throws if any of the three fields is missing, so one absent field fails the
        // whole step. This path returns without finishing the activity.
        try {
            userObject = new JSONObject(postResult);
            openId = userObject.getString("openid");
            userName = userObject.getString("nickname");
            headimgurl = userObject.getString("headimgurl");
        } catch (JSONException e) {
            e.printStackTrace();
            CommonUtils.showToast("微信登录授权失败！");
            return;
        }
        SdkLogger.logDebug("WxUserInfo{" + "openid='" + openId + '\'' + ", userName='"
                + userName + '\'' + ", userIcon='" + headimgurl + '\'' + '}');
        String accountId = CommonUtils.bindAccountId;
        if (!SdkUtils.isEmpty(accountId)) {
            SdkLogger.logDebug("是绑定不是登录..." + accountId);
            // Argument order differs between the callbacks: onWxBind takes accountId, then name,
            // then avatar URL, while onWxLogin takes the avatar URL before the name.
            CommonUtils.wxListener.onWxBind(CommonUtils.bindTarget, openId, accountId, userName,
                            headimgurl);
        } else {
            if (!SdkUtils.isEmpty(openId))
                CommonUtils.wxListener.onWxLogin(CommonUtils.loginTarget, openId,
                                headimgurl, userName);
        }
    }
}
