/*
 * Drives the rank pages, the lottery and the ad paths through the game's Lua entry points, reading
 * each reply the fixture collects by callback id. Before each test the rank cache, the ad show
 * counter and the ad stubs' failure switches are reset, because they are static and would
 * otherwise carry over. The ad stubs' modes select the outcome, so one Lua call can be traced to
 * its success or its failure reply. After each test the ad switches are put back, even when the
 * test fails.
 */
package org.cocos2dx.game;

import static org.junit.Assert.*;

import app.ad.mediation.BannerAdManager;
import app.bridge.SplashAdRunnable;
import app.channel.sdk.AdManager;
import app.data.LotteryManager;
import app.data.RankManager;
import app.game.ui.GameOverDialog;
import app.game.ui.GetLevelDialog;
import app.game.ui.ResultDialog;
import app.prop.ItemCache;
import app.table.TestConfig;
import app.task.TaskManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import java.util.Map;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/** Issue 10: ranking and match pages, the lottery, and the ads (native template, splash, interstitial, reward failures). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RankLotteryAdJobsTest {
    /**
     * The logged-in activity, used as the context for the dialogs and the splash layer built in
     * these tests.
     */
    XXAppActivity activity;

    @Before
    public void setUp() throws Exception {
        TestConfig.load();
        RankManager.instance = null;
        AdManager.showCount = 0;
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        MMAdTemplate.fail = false;
        MMAdSplash.fail = false;
        XXAppActivity.mThis = null;
        activity = GameFixture.login();
    }

    @After
    public void tearDown() {
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        MMAdTemplate.fail = false;
        MMAdSplash.fail = false;
    }

    /**
     * The callback id goes into the assertion message, so a missing reply names the call that
     * stayed silent.
     */
    static JSONObject reply(int id) {
        String r = GameFixture.await(id);
        assertNotNull("no reply to " + id, r);
        return JSON.parseObject(r);
    }

    /**
     * Spins on idle without sleeping for up to 10 seconds, then asserts the condition once more,
     * so a timeout fails with the condition false.
     */
    static void until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            GameFixture.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void rankingPagesComeFromTheServerAndFixedPagesParse() {
        // A second player with 3 stars and a score of 700 on level 1 is added to the server.
        // Sending the user info to Lua then triggers the rank loads that must include this player.
        Map<String, Object> bob = StubServer.player("sidbob");
        bob.put("roleid", 19999);
        bob.put("nickname", "Bob");
        bob.put("star1", 3);
        bob.put("score1", 700);
        XXAppActivity.userInfoToLua(2);
        RankManager rank = RankManager.getInstance();
        until(() -> rank.getStarRank(1).toJSONString().contains("Bob") && rank.scoreRankData.containsKey(1)
                && rank.scoreRankData.get(1).toJSONString().contains("Bob"));

        XXAppActivity.showLevelStarRanking(10, 1, 10);
        JSONObject first = reply(10).getJSONObject("data").getJSONArray("rank_list").getJSONObject(0);
        assertEquals("Bob", first.getString("nickname"));
        assertEquals("3", first.getString("star"));
        // a page not loaded yet fails, and the page after it is asked for
        XXAppActivity.showLevelStarRanking(11, 5, 10);
        assertEquals(1, reply(11).getIntValue("code"));
        until(() -> "6".equals(StubServer.lastRequest(StubServer.GAME + "/rank/level").get("pageno")));

        XXAppActivity.showScoreRanking(12, 1, 10, 1);
        assertEquals(700, reply(12).getJSONObject("data").getJSONArray("rank_list").getJSONObject(0).getIntValue("score"));
        // Level 50 has no score rank loaded, so this page is answered with code 1.
        XXAppActivity.showScoreRanking(13, 1, 10, 50);
        assertEquals(1, reply(13).getIntValue("code"));

        XXAppActivity.showLevelRanking(14, 1, 1);
        XXAppActivity.showStarRank(15, 1, 10);
        XXAppActivity.showStepRanking(16, 1, 10, 1);
        XXAppActivity.showMatchPopupCallback(17, "");
        XXAppActivity.showMatchRankingPage(18, 1, 10);
        XXAppActivity.showMatchPage(19);
        XXAppActivity.startMatchPage(20);
        // Callbacks 14 through 20 must each get code 0 with a data object, whatever page or level
        // they asked for.
        for (int id = 14; id <= 20; id++) {
            JSONObject r = reply(id);
            assertEquals(0, r.getIntValue("code"));
            assertNotNull(r.getJSONObject("data"));
        }
        assertEquals(20, reply(14).getJSONObject("data").getJSONArray("rank_list").size());
    }

    @Test
    public void lotteryIndexFreeSpinAndTurns() {
        LotteryManager lottery = LotteryManager.getInstance();
        // Task 401 is not receivable until the lottery index has been viewed for the day.
        assertFalse(TaskManager.getInstance().canReceive(401));
        XXAppActivity.showLotteryIndex(20);
        JSONObject data = reply(20).getJSONObject("data");
        // A fresh player has 3 turns left, no free turn, and a reset time of 15.
        assertEquals(3, data.getIntValue("surplus_times"));
        assertFalse(data.getBooleanValue("is_free"));
        assertEquals(15, data.getIntValue("reset_time"));
        // the first view of a new day counts for task 401
        assertTrue(TaskManager.getInstance().canReceive(401));
        assertTrue(lottery.lastDay.startsWith(app.util.DisplayUtils.today()));

        XXAppActivity.showfreeLottery(21);
        assertEquals(0, reply(21).getIntValue("code"));

        // One-element arrays serve as counters, because the lambdas cannot assign to local
        // variables.
        int[] before = {0};
        lottery.weights.keySet().forEach(id -> before[0] += ItemCache.getInstance().getCount(id));
        // Each turn answers both of its callbacks with the same JSON. Turns 1 and 2 leave 3 turns,
        // and turn 3 leaves 2.
        for (int spin = 1; spin <= 3; spin++) {
            XXAppActivity.startLotteryTurn(30 + spin, 40 + spin);
            assertEquals(reply(30 + spin).toJSONString(), reply(40 + spin).toJSONString());
            assertEquals(spin < 3 ? 3 : 2, lottery.getSurplusTimes());
        }
        int[] after = {0};
        lottery.weights.keySet().forEach(id -> after[0] += ItemCache.getInstance().getCount(id));
        // Counting only item ids in the weight table shows that each turn granted exactly one
        // drawable item: three turns, plus 3.
        assertEquals(before[0] + 3, after[0]);
        int drawn = reply(33).getJSONObject("data").getJSONArray("prop").getJSONObject(0).getIntValue("id");
        assertTrue(lottery.weights.containsKey(drawn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void templatePopupDialogTemplatesSplashAndInterstitial() {
        // The popup answers at once with an empty string and shows a single ad view; closing it
        // hides the popup and removes the view.
        XXAppActivity.showNativeExpressAd(30, 0, 100, 1);
        assertEquals("", GameFixture.await(30));
        BannerAdManager banner = BannerAdManager.instance;
        assertTrue(banner.popup.isShowing());
        assertEquals(1, banner.container.getChildCount());
        XXAppActivity.closeNativeExpressAd(31);
        assertEquals("", GameFixture.await(31));
        assertFalse(banner.popup.isShowing());
        assertEquals(0, banner.container.getChildCount());

        GetLevelDialog level = new GetLevelDialog(activity);
        level.show();
        GameFixture.idle();
        assertEquals(1, level.adContainer.getChildCount());
        level.dismiss();
        // With the template failing, the level dialog's ad container stays empty instead of
        // showing an error.
        MMAdTemplate.fail = true;
        level = new GetLevelDialog(activity);
        level.show();
        GameFixture.idle();
        assertEquals(0, level.adContainer.getChildCount());

        // the splash layer covers the game while the ad shows and goes when it ends, or when it fails
        SplashAdRunnable splash = new SplashAdRunnable(activity);
        // run() attaches the splash container to the content view. After idling, the stub ad has
        // finished, so the container is detached but keeps the ad view it showed.
        splash.run();
        assertSame(activity.findViewById(android.R.id.content), splash.container.getParent());
        GameFixture.idle();
        assertNull(splash.container.getParent());
        assertEquals(1, splash.container.getChildCount());
        // A failing splash also detaches the layer, but it leaves the container with no ad view.
        MMAdSplash.fail = true;
        splash = new SplashAdRunnable(activity);
        splash.run();
        GameFixture.idle();
        assertNull(splash.container.getParent());
        assertEquals(0, splash.container.getChildCount());

        // the claim goes through the interstitial once in three; this channel's closes at once
        for (int id = 50; id < 53; id++) {
            // Each of the three claims must be answered; the show counter, reset to 0 in setUp,
            // ends at 3.
            XXAppActivity.getSupTicketReward(id, false, true);
            assertNotNull(GameFixture.await(id));
        }
        assertEquals(3, AdManager.showCount);

        MMAdTemplate.fail = false;
        // The dialog is built with null as its second argument; only its ad layout is checked.
        GameOverDialog over = new GameOverDialog(activity, null);
        over.show();
        GameFixture.idle();
        assertEquals(1, over.adLayout.getChildCount());
    }

    @Test
    public void rewardAdFailedOrClosedEarlyTakesEachCallersFailureBranch() {
        int id = 100;
        // Each mode runs the six ad-gated callers, one ad at a time, so each failure reply can be
        // matched to its caller.
        for (int mode : new int[] {MMAdRewardVideo.FAIL, MMAdRewardVideo.CLOSE_EARLY}) {
            MMAdRewardVideo.mode = mode;
            // one ad at a time, as the game shows them
            XXAppActivity.getAgainSign(id, "");
            // id++ passes the current id and then advances it, so the rounds use ids 100 to 105
            // and then 106 to 111.
            failed(id++);
            XXAppActivity.getDoubleSignReward(id);
            failed(id++);
            XXAppActivity.showfreeLottery(id);
            failed(id++);
            XXAppActivity.getSupTicketReward(id, true, false);
            failed(id++);
            XXAppActivity.isNotLimitPower(id);
            failed(id++);
            XXAppActivity.openRedBagPage(id, 1);
            failed(id++);
        }
    }

    /**
     * A failure reply must carry code 1 and a non-empty message, and its callback must be released
     * on the Lua bridge. The full reply text is the assertion message.
     */
    static void failed(int id) {
        JSONObject r = reply(id);
        assertEquals(r.toJSONString(), 1, r.getIntValue("code"));
        assertFalse(r.getString("message").isEmpty());
        assertTrue(Cocos2dxLuaJavaBridge.released.contains(id));
    }
}
