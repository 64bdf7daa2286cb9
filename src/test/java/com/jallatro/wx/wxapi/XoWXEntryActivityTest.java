package com.jallatro.wx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.wxlogin.WxShare;

import app.mediation.DateUtil;
import app.wxlogin.WxLoginListener;
import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XoWXEntryActivityTest {
    @Test
    public void shareAnswerFromWeChatIsShownAndTheEntryCloses() {
        WxShare.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        XoWXEntryActivity entry = Robolectric.buildActivity(XoWXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void signInCodeIsTradedForTheWeChatUser() throws InterruptedException {
        StubServer.start();
        String[] user = new String[2];
        DateUtil.bindAccountId = null;
        DateUtil.loginTarget = Robolectric.buildActivity(Activity.class).setup().get();
        DateUtil.wxListener = new WxLoginListener() {
            public void onWxBind(Activity target, String openId, String accountId, String userName, String userIcon) {}
            public void onWxLogin(Activity target, String openId, String userIcon, String userName) {
                user[0] = openId;
                user[1] = userName;
            }
        };
        XoWXEntryActivity entry = Robolectric.buildActivity(XoWXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = "c7";
        entry.onResp(resp);
        for (int i = 0; i < 250 && user[0] == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("wx-c7", user[0]);
        assertEquals("nick-wx-c7", user[1]);
        assertEquals("c7", StubServer.lastRequest("/sns/oauth2/access_token").get("code"));
        assertTrue(entry.isFinishing());
    }
}
