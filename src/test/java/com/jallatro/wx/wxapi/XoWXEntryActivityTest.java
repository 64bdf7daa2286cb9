/*
 * Tests how the WeChat entry activity handles answers. A share answer shows a toast and closes the
 * entry. A sign-in code is traded with the test server for a token and user info, which reach
 * CommonUtils.wxListener as a login or as a bind. The tests pick the path through CommonUtils
 * static fields: a null bindAccountId with a loginTarget for login, and a set bindAccountId with a
 * bindTarget for bind. Results arrive on other threads, so tests poll with short sleeps.
 */
package com.jallatro.wx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.wxlogin.WxShare;

import app.mediation.CommonUtils;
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
        // WxShare.getInstance is called once with a live activity before the entry is created.
        WxShare.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
        XoWXEntryActivity entry = Robolectric.buildActivity(XoWXEntryActivity.class).create().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // A user cancel counts as a failed share.
        resp.errCode = SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly rather than through the SDK.
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void signInCodeIsTradedForTheWeChatUser() throws InterruptedException {
        StubServer.start();
        String[] user = new String[2];
        // A null bindAccountId, together with loginTarget, makes this a login rather than a bind.
        CommonUtils.bindAccountId = null;
        CommonUtils.loginTarget = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.wxListener = new WxLoginListener() {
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
        // Waits up to 250 × 20 ms, about 5 seconds, for the login callback.
        for (int i = 0; i < 250 && user[0] == null; i++) {
            Thread.sleep(20);
        }
        // The assertions show the server answering code c7 with openid wx-c7 and nickname
        // nick-wx-c7.
        assertEquals("wx-c7", user[0]);
        assertEquals("nick-wx-c7", user[1]);
        // The code reached the server's access_token endpoint.
        assertEquals("c7", StubServer.lastRequest("/sns/oauth2/access_token").get("code"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void errorAnswersOfWeChatEndTheBindWithAMessage() throws InterruptedException {
        StubServer.start();
        StubServer.reset();
        String[] bound = new String[1];
        // Clearing loginTarget and setting bindTarget and bindAccountId sends the answer to
        // onWxBind.
        CommonUtils.loginTarget = null;
        CommonUtils.bindTarget = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.bindAccountId = "20001";
        CommonUtils.wxListener = new WxLoginListener() {
            public void onWxBind(Activity target, String openId, String accountId, String userName, String userIcon) {
                bound[0] = openId;
            }
            public void onWxLogin(Activity target, String openId, String userIcon, String userName) {}
        };
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = "c9";
        // Each answer uses a new entry activity built just for it.
        Robolectric.buildActivity(XoWXEntryActivity.class).create().get().onResp(resp);
        for (int i = 0; i < 250 && bound[0] == null; i++) {
            Thread.sleep(20);
        }
        assertEquals("wx-c9", bound[0]);
        // Cleared so the final check can tell whether anything was bound again.
        bound[0] = null;
        // the same code again: WeChat answers an error instead of a token
        XoWXEntryActivity entry = Robolectric.buildActivity(XoWXEntryActivity.class).create().get();
        entry.onResp(resp);
        // This failure arrives as a toast, so the loop idles the main looper while it waits.
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("微信登录授权失败！", ShadowToast.getTextOfLatestToast());
        // a token WeChat does not know: the user-info answer is an error, and nothing is bound
        new app.wxlogin.UserInfoTask(entry, new StringBuffer("access_token=at-none&openid=x")).run();
        // The query string passes the token and openid straight to UserInfoTask, skipping the
        // token step, and idling lets its error toast show.
        shadowOf(Looper.getMainLooper()).idle();
        // Two toasts in all: the sign-in error and the user-info error.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(null, bound[0]);
    }
}
