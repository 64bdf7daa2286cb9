/*
 * Drives the withdraw screen, its history screen and the invitation dialog by clicking views under
 * Robolectric. Results are read from view texts, toasts, the clipboard, started intents and log
 * lines. Waits reuse WithdrawJobsTest.until to run posted work. As in the job tests, edits to
 * StubServer's player map between clicks steer what the server answers. tearDown clears isWxBind
 * on the login user bean, which XXAppActivity.mThis shares across tests.
 */
package org.cocos2dx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jallatro.mermaid.mi.R;
import com.pridalin.view.Activity.WithDrawActivity;
import com.pridalin.view.Activity.WithDrawHistoryActivity;

import java.util.Map;

import app.data.PlayerData;
import app.game.ui.InvitationDialog;
import app.game.ui.RuleDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** WithDrawActivity, WithDrawHistoryActivity and the InvitationDialog, driven by clicks. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawScreensTest {
    /**
     * Key of the logged-in player's map in StubServer.
     */
    static final String SID = "sid" + GameFixture.USER;

    /**
     * setup() takes the activity through its start-up calls; exchangeFour is set only after the
     * withdraw options have loaded, so callers can read the option buttons.
     */
    static WithDrawActivity open() {
        GameFixture.login();
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        WithdrawJobsTest.until(() -> screen.exchangeFour != null);
        return screen;
    }

    @After
    public void tearDown() {
        XXAppActivity.mThis.getLoginUserBean().isWxBind = false;
    }

    /**
     * The view with that id must be a TextView, or the cast throws.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Resetting toasts first makes the wait end only on a toast raised by this click; the option
     * is selected before the withdraw button is pressed. Returns null if no toast shows within
     * about 10 s.
     */
    static String click(WithDrawActivity screen, int option) {
        ShadowToast.reset();
        screen.findViewById(option).performClick();
        screen.findViewById(R.id.buttonWithDraw).performClick();
        WithdrawJobsTest.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawScreenAndHistory() {
        WithDrawActivity screen = open();
        Map<String, Object> server = StubServer.player(SID);
        // The history entry is set before the history screen is opened, which lists it under the
        // second tab.
        server.put("history", "[{\"id\":3,\"status\":1,\"reqTime\":1,\"endTime\":2,\"value\":500}]");
        assertEquals("0.3元 兑3000红包券", text(screen.findViewById(R.id.ButtonExchange1), R.id.textYuan) + " "
                + text(screen.findViewById(R.id.ButtonExchange1), R.id.textExchanged));
        assertEquals("5.0元", text(screen.findViewById(R.id.ButtonExchange4), R.id.textYuan));
        assertEquals("您尚未绑定提现账户", text(screen.getWindow().getDecorView(), R.id.textName));
        assertEquals("请先绑定微信", click(screen, R.id.ButtonExchange1));
        XXAppActivity.mThis.getLoginUserBean().isWxBind = true;
        // With the account bound, option 2 is refused while the player is at level 1, the level
        // the server receives below.
        assertEquals("达到5关可提现", click(screen, R.id.ButtonExchange2));
        server.put("auth", true);
        server.put("redbagNum", 5000);
        // With auth and 5000 red bags on the server, option 1 succeeds.
        assertEquals("提现成功", click(screen, R.id.ButtonExchange1));
        assertEquals("1", StubServer.lastRequest(StubServer.GAME + "/redbag/withdraw").get("level"));
        // The balance text updates only after the option is marked withdrawn, so that flag is
        // awaited before reading 2000.
        WithdrawJobsTest.until(() -> screen.exchangeOne.withdrawn);
        assertEquals("2000", text(screen.getWindow().getDecorView(), R.id.textView4));
        // The new-player option cannot be withdrawn a second time.
        assertEquals("新人专享只能提现一次.", click(screen, R.id.ButtonExchange1));

        screen.findViewById(R.id.tx_rule).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RuleDialog);
        screen.findViewById(R.id.ButtonHistory).performClick();
        // A one-slot array lets the lambda store the intent it finds, since a lambda can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        WithdrawJobsTest.until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // Building with the captured intent gives the history screen whatever extras
        // WithDrawActivity put on it.
        WithDrawHistoryActivity history = Robolectric.buildActivity(WithDrawHistoryActivity.class, next[0]).setup().get();
        // The first tab's first row is the 0.3 withdrawal made above.
        assertEquals("已兑换0.3元红包券", text(history.listView.getAdapter().getView(0, null, history.listView), R.id.textYuan));
        history.exchangedTab.performClick();
        View delivered = history.listView.getAdapter().getView(0, null, history.listView);
        // The server's entry with value 500 shows as 5.0.
        assertEquals("已兑换5.0元红包券", text(delivered, R.id.textYuan));
        // endTime 2 is formatted as a time near the epoch, so only its leading 19 is checked.
        assertTrue(text(delivered, R.id.TextFahuo).startsWith("发货时间:19"));
        screen.findViewById(R.id.ButtonClose).performClick();
        // The close button finishes the withdraw screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invitationDialog() {
        WithDrawActivity screen = open();
        // A second player whose inviterId is this player's roleid becomes the one entry in the
        // dialog's invite list.
        Map<String, Object> friend = StubServer.player("sidfriend");
        friend.put("roleid", 20001);
        friend.put("nickname", "Bo");
        friend.put("inviterId", StubServer.player(SID).get("roleid"));
        screen.findViewById(R.id.inviation_page).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InvitationDialog);
        // The list turns visible only after the invite reply arrives, so its count is read only
        // after that.
        WithdrawJobsTest.until(() -> dialog.findViewById(R.id.inviation_list_view).getVisibility() == View.VISIBLE);
        assertEquals(1, ((android.widget.ListView) dialog.findViewById(R.id.inviation_list_view)).getAdapter().getCount());

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        dialog.findViewById(R.id.invitation_code_copy).performClick();
        GameFixture.idle();
        // Copying the invite code shows a toast, and the clipboard's first item holds the player's
        // inviteCode.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .contains("我的邀请码：" + PlayerData.getInstance().inviteCode));
        dialog.findViewById(R.id.invitation_download_copy).performClick();
        GameFixture.idle();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("http://download.example/mermaid"));
        // the QR poster is made and handed to WeChat, whose SDK refuses it: WeChat is not installed
        dialog.findViewById(R.id.invitation_wxshare).performClick();
        GameFixture.idle();
        assertEquals("打开微信邀请", ShadowToast.getTextOfLatestToast());
        // The share's failure is seen only in the SDK's log tag, as a line starting with sendReq
        // failed.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        dialog.findViewById(R.id.invitation_back).performClick();
        // The back button dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
