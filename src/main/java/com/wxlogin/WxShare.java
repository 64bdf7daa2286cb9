/*
 * Sends an image to WeChat through one shared IWXAPI and shows the player the result when WeChat
 * answers. getInstance must run first: on the first call it creates and registers the API with the
 * app's WeChat id, and each call records the activity later used for the result message.
 * shareBitmapImage sends the image with a small JPEG thumbnail.
 */
package com.wxlogin;

import app.ad.SdkUtils;
import app.ad.SdkLogger;
import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;


/**
 * Shares an image to WeChat; WeChat's answer comes back through XoWXEntryActivity to
 * setShareCallBack, which tells the player the outcome.
 */
public class WxShare {
    public static WxShare instance;
    public Activity activity;
    public IWXAPI api;

    public static WxShare getInstance(Activity activity) {
        if (instance == null) {
            instance = new WxShare();
            instance.api = WXAPIFactory.createWXAPI(activity, SdkUtils.getWxAppId(activity), true);
            instance.api.registerApp(SdkUtils.getWxAppId(activity));
        }
        instance.activity = activity;
        return instance;
    }

    /** scene: 0 = chat, 1 = moments. */
    public void shareBitmapImage(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Thumbnail 150 px wide with the same aspect ratio and at least 1 px high; e.g. a 600x900
        // image gives 150x225.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        thumb.recycle();
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp tag for each request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        SdkLogger.logDebug("wx share sent: " + api.sendReq(req));
    }

    public static void setShareCallBack(int errCode) {
        SdkLogger.logDebug("wx share result: " + errCode);
        // Nothing is shown before getInstance has run; errCode 0 shows one message and any other
        // code shows the other.
        if (instance != null) {
            SdkUtils.showMessageOnUi(instance.activity, errCode == 0 ? "分享成功" : "分享失败");
        }
    }
}
