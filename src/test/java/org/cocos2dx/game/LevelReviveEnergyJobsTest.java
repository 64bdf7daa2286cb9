/*
 * Calls the static XXAppActivity entries that Lua uses for levels, settlement, props, revive and
 * energy, and checks the JSON each one sends back through Cocos2dxLuaJavaBridge. Every test starts
 * from a loaded TestConfig and a game logged in through GameFixture. call() runs an entry and
 * waits for the reply to its Lua function id; click() also waits for the dialog the entry opens
 * and presses one view in it. Tests chain their calls, so later values build on earlier ones, and
 * tearDown resets the dialog and the statics that some tests change.
 */
package org.cocos2dx.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import app.channel.sdk.ChannelSdk;
import app.config.GameConfig;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.StarBoxManager;
import app.game.ui.GameOverDialog;
import app.game.ui.ReviveDialog;
import app.prop.ItemCache;
import app.table.TestConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallatro.mermaid.mi.R;
import com.pridalin.view.Activity.GameRmbReviveActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Lua jobs of issue 7: levels and settlement, props and bag, revive, energy. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LevelReviveEnergyJobsTest {
    @Before
    public void setUp() throws Exception {
        TestConfig.load(); // the launcher has downloaded the config before the game logs in
        GameFixture.login();
    }

    @After
    public void tearDown() {
        Dialog left = ShadowDialog.getLatestDialog(); // a settle dialog left open would keep the looper busy
        if (left != null) {
            left.dismiss();
        }
        // Back to the values the other tests expect: reviewState 2, as GameFixture sets it, and a
        // pay result of -18004, which the unpaid part of the paid revive test runs with.
        GameConfig.reviewState = 2;
        MiCommplatform.payResult = -18004;
    }

    /**
     * A fresh id for each call keeps GameFixture.await from returning a reply left by an earlier
     * call with the same id.
     */
    static JSONObject call(int id, Runnable lua) {
        lua.run();
        String reply = GameFixture.await(id);
        assertNotNull("no reply to " + id, reply);
        return JSON.parseObject(reply);
    }

    /** Shows the dialog the job opened, clicks one of its views and returns the reply to Lua. */
    static JSONObject click(int id, Runnable lua, Class<?> dialogType, int viewId) throws InterruptedException {
        // The dialog already showing is remembered, so the loop waits for a newer one rather than
        // taking the old one.
        Dialog old = ShadowDialog.getLatestDialog();
        lua.run();
        // Up to 500 rounds of running due looper tasks and sleeping 20 ms, about 10 s.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == old; i++) {
            GameFixture.idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogType.isInstance(dialog) && dialog.isShowing());
        dialog.findViewById(viewId).performClick();
        // The empty runnable only waits, since the click itself sends the reply.
        return call(id, () -> { });
    }

    /**
     * is_success is 1 only when star is above 0: settle(3, 0) gives is_success 0, lv 3 and star 0,
     * with score 900 and goods "3_4,5_2" in every case.
     */
    static String settle(int lv, int star) {
        return "{\"is_success\":" + (star > 0 ? 1 : 0) + ",\"lv\":" + lv + ",\"star\":" + star + ",\"score\":900,\"goods\":\"3_4,5_2\"}";
    }

    @Test
    public void levelStartNeedsEnergyAndAConfiguredLevel() throws Exception {
        JSONObject before = call(10, () -> XXAppActivity.getPassLevelData(10, 1)).getJSONObject("data");
        // Level 1 reports a cost of 5 energy and three props to change.
        assertEquals(5, before.getIntValue("consume_energy"));
        assertEquals(3, before.getJSONArray("change_prop_list").size());

        PowerManager.getInstance().energy = 4;
        // Energy 4 is below the 5 that level 12 takes (20 becomes 15 below), so the start is
        // refused with -3402.
        assertEquals(-3402, call(11, () -> XXAppActivity.getPassLevelStartData(11, 12, "{}")).getIntValue("code"));
        PowerManager.getInstance().energy = 20;
        JSONObject start = call(12, () -> XXAppActivity.getPassLevelStartData(12, 12, "{}"));
        assertEquals(0, start.getIntValue("code"));
        assertEquals(4, start.getJSONObject("data").getJSONArray("prop_list").size());
        assertEquals(15, PowerManager.getInstance().energy); // levels above 10 cost energy
        assertEquals(1, call(13, () -> XXAppActivity.getPassLevelStartData(13, 21, "{}")).getIntValue("code")); // past the last level
        // refreshGameProp for the same level 12 must return the same data that the start returned.
        assertEquals(start.getJSONObject("data"), call(14, () -> XXAppActivity.refreshGameProp(14, 12)).getJSONObject("data"));

        assertEquals(1, call(15, () -> XXAppActivity.requestChapterData(15)).getJSONObject("data").getJSONArray("chapter_list").size());
        assertNotNull(call(16, () -> XXAppActivity.getGameConfig(16, "1")).getJSONObject("data").getJSONObject("config"));
        assertNotNull(call(17, () -> XXAppActivity.requestGameOverBonus(17, "1")).getJSONObject("data").getJSONObject("config"));
        assertEquals(0, call(18, () -> XXAppActivity.updateLevelLayer(18, 1)).getIntValue("code"));
        assertEquals(0, call(19, () -> XXAppActivity.BeforeRedBagSai(19)).getIntValue("code"));
    }

    @Test
    public void timedAndUnlimitedPropsExpireAndPropsAreUsed() throws Exception {
        ItemCache bag = ItemCache.getInstance();
        bag.addItem(101, 2);
        bag.addItem(111, 2); // timed rockets: the first one has run out
        // Only the first of the two end times is moved into the past; the second rocket keeps its
        // own.
        bag.items.get(111).endTimeList.set(0, System.currentTimeMillis() - 1000);
        bag.addItem(208, 1); // unlimited bombs, run out
        bag.items.get(208).infiniteUseEndTime = System.currentTimeMillis() - 1000;
        PlayerData.getInstance().lv = 8;
        // The bag is read at level 8 with the expired entries set up above; three entries remain
        // in packet_list.
        assertEquals(3, call(9, () -> XXAppActivity.getUserBagData(9)).getJSONObject("data").getJSONArray("packet_list").size());

        JSONObject rocket = call(10, () -> XXAppActivity.getPassLevelData(10, 8)).getJSONObject("data")
                .getJSONArray("change_prop_list").getJSONObject(0);
        assertEquals(2, rocket.getIntValue("num"));
        assertEquals(1, rocket.getIntValue("num2"));
        assertTrue(rocket.getLongValue("end_time") > 0);
        // The run-out unlimited bomb is gone from the bag by now.
        assertNull(bag.getItem(208));

        JSONObject used = call(11, () -> XXAppActivity.useGameProp(101, 11)).getJSONObject("data");
        assertEquals(1, used.getIntValue("status"));
        // Two of item 101 were added, so one use leaves a prop_num of 1.
        assertEquals(1, used.getIntValue("prop_num"));
        // Item 103 was never added, so the use fails with status 0.
        assertEquals(0, call(12, () -> XXAppActivity.useGameProp(103, 12)).getJSONObject("data").getIntValue("status"));

        // Copied, so that the comparison after the reload is against the values from before it and
        // not against the live list.
        java.util.List<Long> times = new java.util.ArrayList<>(bag.items.get(111).endTimeList);
        SignInTaskJobsTest.reload(13); // saved and loaded: the timed rocket keeps its own end time
        // Fetched again after the reload instead of keeping the old reference.
        bag = ItemCache.getInstance();
        assertEquals(times, bag.items.get(111).endTimeList);
        bag.addItem(208, 1);
        bag.items.get(208).infiniteUseEndTime = System.currentTimeMillis() - 3600000;
        bag.addItem(208, 1); // granted again an hour after the last one ran out: 30 minutes from now
        // 30 minutes is 1800 s, so a value above 1790 leaves 10 s of slack for the test's own run
        // time.
        assertTrue(bag.getInfiniteTimeLeft(102) > 1790);
    }

    @Test
    public void settleShowsTheDialogAndRepliesWithItsRatio() throws Exception {
        call(9, () -> XXAppActivity.getPassLevelStartData(9, 1, "{}"));
        JSONObject win = click(10, () -> XXAppActivity.showGameSettle(settle(1, 3), 10), GameOverDialog.class, R.id.gameover_btn_next)
                .getJSONObject("data");
        assertEquals(40, win.getIntValue("gold")); // stars 1..3: 10 + 10 + 20
        assertEquals(1, win.getIntValue("ticket")); // the diamond of 3 stars outside the ordinary build
        assertTrue(win.getBooleanValue("is_new_record"));
        // Winning level 1 moves the player to level 2, and the three stars go to the star box.
        assertEquals(2, PlayerData.getInstance().lv);
        assertEquals(3, StarBoxManager.getInstance().currentStar);
        // The last win request to the game server must carry the settled level and star as
        // strings.
        Map<String, String> score = StubServer.lastRequest(StubServer.GAME + "/level/win");
        assertEquals("1", score.get("level"));
        assertEquals("3", score.get("star"));

        JSONObject doubled = click(11, () -> XXAppActivity.showGameSettle(settle(2, 2), 11), GameOverDialog.class, R.id.gameover_btn_reward)
                .getJSONObject("data");
        assertEquals(40, doubled.getIntValue("gold")); // 20 after the reward video

        // settle(3, 0) is a loss; the level stays at 3, which the level-2 win above reached.
        JSONObject lost = call(12, () -> XXAppActivity.showGameSettle(settle(3, 0), 12)).getJSONObject("data");
        assertFalse(lost.getBooleanValue("iSContinue"));
        assertEquals(3, PlayerData.getInstance().lv);

        GameConfig.reviewState = 0; // the ordinary build settles a new record at once
        JSONObject direct = call(13, () -> XXAppActivity.showGameSettle(settle(4, 2), 13)).getJSONObject("data");
        assertEquals(1, direct.getIntValue("ticket"));
        // No dialog this time: the reply comes straight from call, with ticket 1 and
        // surprised_ticket 5.
        assertEquals(5, direct.getIntValue("surprised_ticket"));
        assertEquals(20, PlayerData.getInstance().gold);
    }

    @Test
    public void supTicketRewardNeedsASettleThenGoesThroughTheServer() throws Exception {
        XXAppActivity.curResultJson = null;
        // With no settled level, the reward is refused with code -1.
        assertEquals(-1, call(9, () -> XXAppActivity.getSupTicketReward(9, false, false)).getIntValue("code"));
        GameConfig.reviewState = 0;
        // Settling level 4 in the ordinary build gives the reward below a level to refer to.
        call(10, () -> XXAppActivity.showGameSettle(settle(4, 3), 10));

        JSONObject one = click(11, () -> XXAppActivity.getSupTicketReward(11, false, false), GameOverDialog.class, R.id.gameover_btn_next);
        assertEquals(5, one.getJSONObject("data").getIntValue("surprised_ticket"));
        Map<String, String> redbag = StubServer.lastRequest(StubServer.GAME + "/level/redbag");
        // The red bag request carries the level 4 settled above, and ad "false" for this first
        // call.
        assertEquals("4", redbag.get("level"));
        assertEquals("false", redbag.get("ad"));
        click(12, () -> XXAppActivity._getSupTicketReward(12, 2), GameOverDialog.class, R.id.gameover_btn_next);
        // Calling _getSupTicketReward with 2 sends ad "true" in the same request.
        assertEquals("true", StubServer.lastRequest(StubServer.GAME + "/level/redbag").get("ad"));

        JSONObject page = click(13, () -> XXAppActivity._getSupTicketReward(13, 0), GameOverDialog.class, R.id.gameover_btn_next);
        // With 0, the reply carries no surprised tickets.
        assertEquals(0, page.getJSONObject("data").getIntValue("surprised_ticket"));
    }

    @Test
    public void reviveWithDiamondsGoldAndTheReviveDialog() throws Exception {
        JSONObject diamond = call(9, () -> XXAppActivity.getReviveData(9)).getJSONObject("data").getJSONObject("diamond");
        // The first diamond revive costs 10.
        assertEquals(10, diamond.getIntValue("cost"));
        JSONObject paid = call(10, () -> XXAppActivity.newRevive(3, 5, 10));
        assertEquals(0, paid.getIntValue("result"));
        // newRevive(3, 5, 10) answers result 0 and step 5, and the 10 diamonds go to the shop cost
        // request.
        assertEquals(5, paid.getIntValue("step"));
        assertEquals("10", StubServer.lastRequest(StubServer.GAME + "/shop/cost").get("value"));
        // The server's diamond count for this player reads 40 after the charge.
        assertEquals(40, StubServer.player("sid" + GameFixture.USER).get("diamond"));
        assertEquals(0, call(11, () -> XXAppActivity.newRevive(4, 5, 11)).getIntValue("result")); // gold revive through an ad
        JSONObject data = call(12, () -> XXAppActivity.getReviveData(12)).getJSONObject("data");
        // After one diamond revive the next one costs 20, and one gold revive leaves 2
        // remain_times.
        assertEquals(20, data.getJSONObject("diamond").getIntValue("cost"));
        assertEquals(2, data.getJSONObject("gold").getIntValue("remain_times"));

        // Closing the revive dialog answers with result -2.
        assertEquals(-2, click(13, () -> XXAppActivity.showGameRevive(1, "", 13), ReviveDialog.class, R.id.gamerevive_close)
                .getIntValue("result"));
        assertEquals(3, click(14, () -> XXAppActivity.showGameRevive(1, "", 14), ReviveDialog.class, R.id.gamerevive_btn)
                .getIntValue("step")); // a free revive after the ad
        assertEquals(1, PlayerData.getInstance().freeReviveTimes);
        PlayerData.getInstance().adReviveTimes = 3;
        PlayerData.getInstance().freeReviveTimes = 2;
        assertEquals(0, call(15, () -> XXAppActivity.showGameRevive(1, "", 15)).getIntValue("step")); // no revive left

        // ispass 3 clears all four revive counters, which are checked here as a sum of 0.
        XXAppActivity.subGameData("{\"ispass\":3}");
        assertEquals(0, PlayerData.getInstance().adReviveTimes + PlayerData.getInstance().freeReviveTimes
                + PlayerData.getInstance().diamondReviveTimes + PlayerData.getInstance().goldReviveTimes);
    }

    @Test
    public void paidReviveScreenRepliesThroughTheLuaHandler() throws Exception {
        ShadowChoreographer.setPaused(true); // the pay button beats forever
        // The Lua function id travels in the intent extra "luaFunctionId".
        GameRmbReviveActivity unpaid = Robolectric.buildActivity(GameRmbReviveActivity.class,
                new Intent().putExtra("luaFunctionId", 10)).setup().get();
        unpaid.findViewById(R.id.ydd_rmb_btn_add0).performClick();
        until(() -> ShadowToast.shownToastCount() > 0); // pay answers unpaid
        // An unpaid attempt sends nothing to Lua and leaves the screen open.
        assertNull(Cocos2dxLuaJavaBridge.lastReplyTo(10));
        assertFalse(unpaid.isFinishing());
        unpaid.findViewById(R.id.gameover_rmb_back).performClick();
        // Only the back button answers, with result -2, and it closes the screen.
        assertEquals(-2, JSON.parseObject(GameFixture.await(10)).getIntValue("result"));
        assertTrue(unpaid.isFinishing());

        // A pay result of 0 makes the next pay succeed.
        MiCommplatform.payResult = 0;
        ChannelSdk.getInstance().lastPayTime = 0;
        GameRmbReviveActivity paid = Robolectric.buildActivity(GameRmbReviveActivity.class,
                new Intent().putExtra("luaFunctionId", 11)).setup().get();
        paid.findViewById(R.id.ydd_rmb_btn_add0).performClick();
        until(() -> Cocos2dxLuaJavaBridge.lastReplyTo(11) != null);
        // The paid revive answers step 10, counts one ad revive and closes the screen.
        assertEquals(10, JSON.parseObject(Cocos2dxLuaJavaBridge.lastReplyTo(11)).getIntValue("step"));
        assertEquals(1, PlayerData.getInstance().adReviveTimes);
        assertTrue(paid.isFinishing());
    }

    /** Lets the clock run (the stand-ins answer on the main looper) until the condition holds, at most 10 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Returns quietly when the condition never holds within 500 rounds of 50 ms of clock and a
        // 20 ms sleep; the caller's assertions then fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void energyRecoversPotionsCapAndUnlimitedEnergyByAd() throws Exception {
        PowerManager power = PowerManager.getInstance();
        assertEquals(1, call(9, () -> XXAppActivity.usePower(9, 201)).getIntValue("code")); // full energy
        power.energy = 20;
        power.lastRecoverTime = System.currentTimeMillis() - 25 * 60 * 1000; // 2 points of 10 minutes
        JSONObject now = call(10, () -> XXAppActivity.updateUserPower(10)).getJSONObject("data");
        // 20 plus the 2 points from 25 minutes makes 22; the extra 5 minutes do not count.
        assertEquals(22, now.getIntValue("energy"));
        assertFalse(now.getBooleanValue("is_full_energy"));
        ItemCache.getInstance().addItem(201, 1);
        ItemCache.getInstance().addItem(203, 1);
        call(11, () -> XXAppActivity.usePower(11, 201));
        // Item 201 adds 5, so 22 becomes 27.
        assertEquals(27, power.energy);
        call(12, () -> XXAppActivity.usePower(12, 203));
        // Item 203 takes energy from 27 to 30 and is used up.
        assertEquals(30, power.energy);
        assertEquals(0, ItemCache.getInstance().getCount(203));

        assertEquals(0, call(13, () -> XXAppActivity.isNotLimitPower(13)).getIntValue("code"));
        JSONObject mine = call(14, () -> XXAppActivity.getMySelfPowerData(14)).getJSONObject("data");
        // Unlimited energy is now running, with more than 14 minutes left.
        assertTrue(mine.getLongValue("infinite_energy_surplus_time") > 14 * 60 * 1000L);
        power.energy = 0;
        // With unlimited energy, level 12 starts even at energy 0.
        assertEquals(0, call(15, () -> XXAppActivity.getPassLevelStartData(15, 12, "{}")).getIntValue("code"));
        assertEquals(1, call(16, () -> XXAppActivity.isNotLimitPower(16)).getIntValue("code")); // still unlimited
        power.recoverEndTime = "";
        power.unlimitedTimes = 2;
        assertEquals(1, call(17, () -> XXAppActivity.isNotLimitPower(17)).getIntValue("code")); // the daily cap
        // Watching an ad for energy still succeeds with code 0.
        assertEquals(0, call(18, () -> XXAppActivity.seeAdaddPower(18)).getIntValue("code"));
    }
}
