/*
 * Posts the prepared parameters to the configured WeChat API server's access_token endpoint and
 * passes the response to XoWXEntryActivity.handleAccessToken. A null or empty response shows a
 * toast and finishes the activity instead.
 */
package app.wxlogin;

import app.ad.SdkUtils;

import app.ad.SdkLogger;

import com.jallatro.wx.wxapi.XoWXEntryActivity;

import app.mediation.CommonUtils;

/**
 * 封装请求信息，异步加载
 */
public class AccessTokenTask implements Runnable {
    public final XoWXEntryActivity activity;
    public final StringBuffer params;

    public AccessTokenTask(XoWXEntryActivity activity, StringBuffer params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        //获取access_token
        String postResult = SdkUtils.postRequest(SdkUtils.readConfig(activity, "WxApiServer") + "/sns/oauth2/access_token", params.toString());
        // 返回内容含有令牌，不写入日志
        SdkLogger.logDebug("token_postResult===" + (postResult == null ? null : "[hidden]"));
        if (postResult == null || postResult.equals("")) {
            CommonUtils.showToast("发送 POST 请求出现异常！");
            activity.finish();
            return;
        }
        //交由活动处理返回数据
        XoWXEntryActivity.handleAccessToken(activity, postResult);
    }

}
