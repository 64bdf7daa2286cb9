/*
 * Drives the static XXAppActivity methods that Lua calls for red bags, withdrawals and invites,
 * and checks the JSON each one hands back through GameFixture.await under the same function
 * number. Between calls the tests edit the map from StubServer.player(SID), and later server
 * answers follow those edits. Each test starts logged in, with a freshly loaded item table.
 * tearDown puts back the static reward-video mode and review state, which the tests change and
 * which would otherwise carry into the next test.
 */
package org.cocos2dx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.pridalin.view.Activity.WithDrawActivity;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import java.util.Map;

import app.config.GameConfig;
import app.data.PlayerData;
import app.data.StageCache;
import app.game.ui.InvitationDialog;
import app.game.ui.ReviewDialog;
import app.game.ui.RuleDialog;
import app.item.ItemConfigTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The red-packet, withdraw and invite jobs that Lua calls on XXAppActivity. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {
    /**
     * Key of the logged-in player's map in StubServer; puts into that map, such as auth and
     * redbagNum, change what the server answers next.
     */
    static final String SID = "sid" + GameFixture.USER;

    @Before
    public void setUp() {
        GameFixture.login();
        // Dropping the singleton makes the wait below see a table filled after this login's config
        // fetch, not one left by an earlier test.
        ItemConfigTable.instance = null;
        XXAppActivity.getLatestConfig();
        until(() -> !ItemConfigTable.getInstance().items.isEmpty());
    }

    @After
    public void tearDown() {
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        GameConfig.reviewState = 2;
    }

    /** Runs posted work until the condition holds (10 s at most). */
    static void until(java.util.function.BooleanSupplier condition) {
        // At most 500 rounds with 20 ms sleeps, so about 10 s of wall time; on timeout or
        // interrupt it returns quietly and the caller's next assertion fails instead.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            GameFixture.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Joins the Lua reply and the latest toast with one space; the idle after await lets the toast
     * posted by the reply show before it is read.
     */
    static String withdraw(int fn, int type, int amount) {
        XXAppActivity.doRedbagwithdraw(fn, type, amount);
        String reply = GameFixture.await(fn);
        GameFixture.idle();
        return reply + " " + ShadowToast.getTextOfLatestToast();
    }

    /**
     * $.info.id on the result selects the ids of the offered withdraw options, in order.
     */
    static JSONObject info(int fn) {
        XXAppActivity.getRedbagwithdrawinfo(fn);
        return JSON.parseObject(GameFixture.await(fn));
    }

    @Test
    public void withdrawInfoWithdrawAndHistory() {
        Map<String, Object> server = StubServer.player(SID);
        // before the new-player task ends Lua sees only the new-player option
        assertEquals("[10]", String.valueOf(JSONPath.eval(info(2), "$.info.id")));
        // an option that the local item table lacks is not hidden
        app.item.ItemConfig seven = ItemConfigTable.getInstance().items.remove(7);
        assertEquals("[10,7]", String.valueOf(JSONPath.eval(info(11), "$.info.id")));
        ItemConfigTable.getInstance().items.put(7, seven);
        // Without auth on the server the request is refused and the reply's ticket is 0.
        assertEquals("{\"code\":0,\"ticket\":0} 提现平台申请出错", withdraw(3, 10, 30));
        server.put("auth", true);
        server.put("redbagNum", 5000);
        assertEquals("{\"code\":0,\"ticket\":2000} 提现成功", withdraw(4, 10, 30));
        // The first successful withdrawal ends the new-player task, so the next info call offers
        // 7, 2 and 3 instead of 10.
        assertTrue(PlayerData.getInstance().isNewPlayerTaskEnd);
        JSONObject after = info(5);
        assertEquals("[7,2,3]", String.valueOf(JSONPath.eval(after, "$.info.id")));
        assertFalse(after.getBooleanValue("isDaylyWithDraw"));
        // the server gets the player's level (1), not the amount, and option 7 needs level 5
        assertEquals("{\"code\":0,\"ticket\":2000} 不满足提现条件", withdraw(6, 7, 50));
        assertEquals("1", StubServer.lastRequest(StubServer.GAME + "/redbag/withdraw").get("level"));
        // Raising the level clears the level check, so the same request now fails on the red-bag
        // count instead.
        PlayerData.getInstance().lv = 5;
        assertEquals("{\"code\":0,\"ticket\":2000} 红包数量不足", withdraw(7, 7, 50));
        // The earlier success left the server with less than option 7 needs, so the count is
        // refilled before the next try.
        server.put("redbagNum", 5000);
        assertEquals("{\"code\":0,\"ticket\":0} 提现成功", withdraw(8, 7, 50));
        assertTrue(info(9).getBooleanValue("isDaylyWithDraw"));
        XXAppActivity.getWithDrawHistory(10);
        // The history values are the two successful withdrawals, 30 then 50, in order.
        assertEquals("[30,50]", String.valueOf(JSONPath.eval(JSON.parseObject(GameFixture.await(10)), "$.history.value")));
        StubServer.fail(StubServer.GAME + "/redbag/withdraw/info"); // no answer: Lua still gets one
        // Even with the info endpoint failing, the reply arrives, with code 1.
        assertEquals(1, info(12).getIntValue("code"));
    }

    @Test
    public void redBagAndInvite() {
        // Stage 6 has to exist so that opening level 6's bag can mark it opened in StageCache.
        StageCache.getInstance().createStage(6, 3);
        XXAppActivity.openRedBagPage(2, 6);
        JSONObject bag = JSON.parseObject(GameFixture.await(2)).getJSONObject("data");
        assertEquals(0, bag.getIntValue("code"));
        // The reply's ticket is the num value the server holds for this player.
        assertEquals(StubServer.player(SID).get("num"), bag.getIntValue("ticket"));
        assertTrue(StageCache.getInstance().redBags.get(6).opened);
        // FAIL makes the reward video fail, so the bag is not opened and Lua gets the failure
        // message.
        MMAdRewardVideo.mode = MMAdRewardVideo.FAIL;
        XXAppActivity.openRedBagPage(3, 6);
        assertEquals("获取红包失败", JSON.parseObject(GameFixture.await(3)).getString("message"));
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        XXAppActivity.openRedBagPage(12, 6); // the server opens a level's bag once
        assertEquals("获取红包失败", JSON.parseObject(GameFixture.await(12)).getString("message"));
        XXAppActivity.requestMatchReward(4, "m1");
        assertEquals("", GameFixture.await(4));
        XXAppActivity.openRedBagReward(5, "r1");
        assertEquals(0, JSON.parseObject(GameFixture.await(5)).getJSONObject("data").getIntValue("ticket"));

        // A second player whose inviterId is this player's roleid is what getInvitePlayer lists.
        Map<String, Object> friend = StubServer.player("sidfriend");
        friend.put("roleid", 20001);
        friend.put("nickname", "Bo");
        friend.put("inviterId", StubServer.player(SID).get("roleid"));
        XXAppActivity.getInvitePlayer(6);
        assertEquals("[\"Bo\"]", String.valueOf(JSONPath.eval(JSON.parseObject(GameFixture.await(6)), "$.info.name")));
        XXAppActivity.socialdelete(7, 20001);   // (Lua function, friend id)
        assertEquals(0, JSON.parseObject(GameFixture.await(7)).getIntValue("ret"));
        XXAppActivity.getInvitePlayer(8);
        assertEquals("[]", JSON.parseObject(GameFixture.await(8)).getString("info"));

        // chapter 2 of the invite table opens at level 20 with a 30-minute countdown
        PlayerData.getInstance().lv = 1;
        XXAppActivity.getAddInviteOpenCountdown(9);
        // At level 1 the reply is index 1 with no countdown.
        assertEquals("{\"code\":0,\"index\":1,\"time\":0}", GameFixture.await(9));
        PlayerData.getInstance().lv = 20;
        XXAppActivity.getAddInviteOpenCountdown(10);
        // At level 20 it moves to index 2 with 1800 s, that is 30 minutes.
        assertEquals("{\"code\":0,\"index\":2,\"time\":1800}", GameFixture.await(10));
        XXAppActivity.getAddInviteOpenCountdown(11);
        JSONObject again = JSON.parseObject(GameFixture.await(11));
        assertEquals(2, again.getIntValue("index"));
        // A second call counts down from the first rather than restarting, so more than 1790
        // leaves up to 10 s for the calls in between.
        assertTrue(again.getIntValue("time") > 1790);
    }

    @Test
    public void screensOpenedFromLua() {
        XXAppActivity game = XXAppActivity.mThis;
        XXAppActivity.showRedWithDraw(2);
        assertEquals("", GameFixture.await(2));
        // showRedWithDraw answers Lua with an empty string and starts WithDrawActivity from the
        // game activity.
        assertEquals(WithDrawActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        XXAppActivity.showWithDrawRule(3);
        assertEquals("", GameFixture.await(3));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RuleDialog);
        XXAppActivity.showInviationView(4);
        assertEquals("", GameFixture.await(4));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InvitationDialog);
        // The share link is built from the server's port and the player's accid.
        assertEquals("http://127.0.0.1:" + StubServer.PORT + "/?code=" + PlayerData.getInstance().accid,
                ((InvitationDialog) ShadowDialog.getLatestDialog()).shareUrl);
        // showRedPackage takes no Lua function; with reviewState 2, set in tearDown, it shows
        // ReviewDialog, and with 0 it opens WithDrawActivity.
        XXAppActivity.showRedPackage();
        GameFixture.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReviewDialog);
        GameConfig.reviewState = 0;
        XXAppActivity.showRedPackage();
        GameFixture.idle();
        assertEquals(WithDrawActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
