/*
 * Covers the Lua jobs of sign-in, daily, weekly and new-player tasks, star boxes, the daily gift
 * and the hall against the test server. Each test logs in on freshly loaded tables with review
 * state 0, so ad-gated rewards need the reward-video stub to finish. call and data run one Lua
 * call and parse its reply, and sent waits for the report that reaches the server. reload uploads
 * the save, drops the managers and logs in again, which shows that state survives a round trip;
 * nextDay moves the sign time back so the next query sees a new day.
 */
package org.cocos2dx.game;

import static org.junit.Assert.*;

import app.config.GameConfig;
import app.data.PlayerData;
import app.game.ui.ResultDialog;
import app.data.SignInManager;
import app.data.StarBoxManager;
import app.data.StarBoxStatus;
import app.prop.ItemCache;
import app.request.ServerApi;
import app.table.TestConfig;
import app.task.DegreeRewardManager;
import app.task.DiamondRewardData;
import app.table.TaskConfigManager;
import app.task.TaskCondition;
import app.task.TaskManager;
import app.task.TaskProgressUpdater;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/** Lua jobs of sign-in, tasks, star box, daily gift and the hall, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInTaskJobsTest {
    /**
     * The message every ad-gated claim returns when the reward video is closed early.
     */
    static final String FAIL = "广告播放未完成，请再试一次";

    @Before
    public void setUp() throws Exception {
        TestConfig.load(); // the launcher has downloaded the config before the game logs in
        GameFixture.login();
        // With review state 0, second rewards are offered only after a watched ad.
        GameConfig.reviewState = 0;
    }

    @After
    public void tearDown() {
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        GameConfig.reviewState = 2;
    }

    /**
     * Runs the Lua entry point and then waits for the reply under the same id, so the id passed to
     * both must match.
     */
    static JSONObject call(int id, Runnable lua) {
        lua.run();
        String reply = GameFixture.await(id);
        assertNotNull("no reply to " + id, reply);
        return JSON.parseObject(reply);
    }

    static JSONObject data(int id, Runnable lua) {
        return call(id, lua).getJSONObject("data");
    }

    /** Waits until the last request to a game-server path has the field's value (an earlier one may land late). */
    static void sent(String path, String field, String value) {
        // Polls up to 250 rounds of idle plus 20 ms, checking for a missing request before reading
        // its field, so an earlier request's value does not pass.
        for (int i = 0; i < 250 && (StubServer.lastRequest(StubServer.GAME + path) == null
                || !value.equals(StubServer.lastRequest(StubServer.GAME + path).get(field))); i++) {
            GameFixture.idle();
            sleep();
        }
        assertEquals(value, StubServer.lastRequest(StubServer.GAME + path).get(field));
    }

    /**
     * Turns the checked InterruptedException into an unchecked one, so helpers without a throws
     * clause can sleep.
     */
    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Uploads the save, forgets every manager and logs in again: the save comes back from the server. */
    static void reload(int id) {
        GameFixture.quiet(); // an earlier save still under way would pass for this one
        Map<String, Object> player = StubServer.player("sid" + GameFixture.USER);
        // Removing "info" first means its reappearance marks this upload, not an older one.
        player.remove("info");
        ServerApi.getInstance(XXAppActivity.mThis).saveProgress();
        for (int i = 0; i < 250 && !player.containsKey("info"); i++) {
            sleep();
        }
        // With these singletons nulled, login rebuilds them from the save the server returns.
        PlayerData.instance = null;
        ItemCache.instance = null;
        SignInManager.instance = null;
        StarBoxManager.instance = null;
        TaskManager.instance = null;
        DegreeRewardManager.instance = null;
        DiamondRewardData.instance = null;
        call(id, () -> XXAppActivity.requestUserInfo(id));
    }

    static void nextDay() {
        // A past sign time makes the next query treat today as a new day.
        SignInManager.getInstance().signTime = "2000-01-01 08:00:00";
    }

    /**
     * Days are 1-based in the tests, and the info array is 0-based.
     */
    static JSONObject day(JSONObject signData, int day) {
        return signData.getJSONArray("info").getJSONObject(day - 1);
    }

    @Test
    public void signInClaimsTodayDoublesAfterAnAdAndMakesUpAMissedDay() {
        assertEquals(0, call(9, () -> XXAppActivity.showSignView(9)).getIntValue("code"));
        JSONObject week = data(10, () -> XXAppActivity.getSignData(10));
        assertEquals(1, day(week, 1).getIntValue("is_today"));
        assertEquals(app.util.DisplayUtils.today(), day(week, 1).getString("date"));
        // Day 1 pays 50 gold; the claim adds it and reports 50 to the server as the id field.
        assertEquals(50, day(week, 1).getIntValue("gold"));
        long gold = PlayerData.getInstance().gold;
        assertEquals(50, data(11, () -> XXAppActivity.showTodaySignData(11)).getIntValue("gold"));
        assertEquals(gold + 50, PlayerData.getInstance().gold);
        sent("/redbag/dailySign", "id", "50");

        MMAdRewardVideo.mode = MMAdRewardVideo.CLOSE_EARLY;
        assertEquals(FAIL, call(12, () -> XXAppActivity.getDoubleSignReward(12)).getString("message"));
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        // A watched ad doubles the claim: another 50, for a total of gold plus 100.
        assertEquals(50, data(13, () -> XXAppActivity.getDoubleSignReward(13)).getIntValue("gold"));
        assertEquals(gold + 100, PlayerData.getInstance().gold);

        // day 2 is opened but not claimed; on day 3 it is offered for a make-up after an ad
        nextDay();
        week = data(14, () -> XXAppActivity.getSignData(14));
        assertEquals(1, day(week, 2).getIntValue("is_today"));
        assertEquals(1, day(week, 1).getIntValue("is_sign"));
        // Day 1 is shown as signed and doubled after the ad.
        assertEquals(1, day(week, 1).getIntValue("is_double"));
        nextDay();
        week = data(15, () -> XXAppActivity.getSignData(15));
        assertEquals(1, day(week, 3).getIntValue("is_today"));
        assertEquals(1, day(week, 2).getIntValue("is_supplement"));
        // The make-up pays 100 gold and one item 101.
        JSONObject makeUp = data(16, () -> XXAppActivity.getAgainSign(16, "{}"));
        assertEquals(100, makeUp.getIntValue("gold"));
        assertEquals(1, ItemCache.getInstance().getCount(101));

        reload(17);
        week = data(18, () -> XXAppActivity.getSignData(18));
        assertEquals(1, day(week, 3).getIntValue("is_today"));
        // After the round trip, day 2 shows as signed and no longer offers a make-up.
        assertEquals(1, day(week, 2).getIntValue("is_sign"));
        assertEquals(0, day(week, 2).getIntValue("is_supplement"));

        // the 8th day starts a new week
        SignInManager.getInstance().signCount = 7;
        nextDay();
        week = data(19, () -> XXAppActivity.getSignData(19));
        assertEquals(1, day(week, 1).getIntValue("is_today"));
        assertEquals(0, day(week, 1).getIntValue("is_sign"));
    }

    /**
     * Finds a task row by task_num in the named list. It returns null when none matches, and the
     * caller's getIntValue then throws.
     */
    static JSONObject task(JSONObject list, String key, int taskId) {
        for (Object o : list.getJSONArray(key)) {
            if (((JSONObject) o).getIntValue("task_num") == taskId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void tasksCountLevelResultsAndPayEachRewardOnce() {
        JSONObject daily = data(20, () -> XXAppActivity.getDayTaskData(20));
        // There are 4 daily tasks.
        assertEquals(4, daily.getIntValue("total_num"));
        // three levels won: "play 3 levels" (task 1) and "remove 100 blocks" (task 3) are done
        for (int lv = 1; lv <= 3; lv++) {
            // A won level with 3 stars, a score of 500 and goods "1_40".
            String result = "{\"is_success\":true,\"lv\":" + lv + ",\"star\":3,\"score\":500,\"goods\":\"1_40\"}";
            // The loop counter is copied into a local the lambda can capture.
            int id = 40 + lv;
            call(id, () -> XXAppActivity.showGameSettle(result, id));
        }
        daily = data(21, () -> XXAppActivity.getDayTaskData(21));
        // Status 1 means done and not yet claimed: task 1 counts 3 levels, and the hall's daily
        // tip is on.
        assertEquals(1, task(daily, "daily_list", 1).getIntValue("status"));
        assertEquals(3, task(daily, "daily_list", 1).getIntValue("finish"));
        assertTrue(call(22, () -> XXAppActivity.updateDiamondsEnvelopes(22)).getBooleanValue("daily_tips"));

        long gold = PlayerData.getInstance().gold;
        // The first claim pays 50 gold and is reported; a second claim of the same task pays 0.
        assertEquals(50, data(23, () -> XXAppActivity.getTaskRewardLua(23, 1, 1)).getIntValue("gold"));
        assertEquals(gold + 50, PlayerData.getInstance().gold);
        sent("/redbag/dailyTask", "id", "1");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResultDialog);
        assertEquals(0, data(24, () -> XXAppActivity.getTaskRewardLua(24, 1, 1)).getIntValue("gold"));
        // its 20 points complete the first daily degree reward
        assertEquals(100, data(25, () -> XXAppActivity.getTaskReward(25, 2, 1, false)).getIntValue("gold"));
        sent("/redbag/dailyActivity", "id", "1");

        // doubled after an ad: the reply shows it, the ad grants it
        int rockets = ItemCache.getInstance().getCount(101);
        JSONArray props = data(26, () -> XXAppActivity.getMoreTaskReward(26, 1, 3)).getJSONArray("prop");
        // The reply shows 2 of item 101, the ad grants those 2, and the table entry for task 3
        // keeps its own count of 1.
        assertEquals(2, props.getJSONObject(0).getIntValue("num"));
        sent("/redbag/dailyTask", "ad", "true");
        assertEquals(rockets + 2, ItemCache.getInstance().getCount(101));
        assertEquals(Integer.valueOf(1), TaskConfigManager.getInstance().configs.get(3).degreeItems.get(101)); // the table's own stays

        JSONObject week = data(27, () -> XXAppActivity.getWeekTaskData(27));
        // There are 2 weekly tasks.
        assertEquals(2, week.getIntValue("total_num"));

        // new-player day 1: both tasks done give 20 points, the diamond reward once
        assertEquals(2, data(28, () -> XXAppActivity.getNewPlayerTaskData(28, 1)).getJSONArray("newPlayer_list").size());
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PassCheckpoint, 5);
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpStar, 10);
        assertEquals(100, data(29, () -> XXAppActivity.getTaskRewardLua(29, 5, 21)).getIntValue("gold"));
        assertEquals(2, data(30, () -> XXAppActivity.getTaskRewardLua(30, 5, 22)).getIntValue("ticket"));
        assertEquals(10, data(31, () -> XXAppActivity.getTaskRewardLua(31, 6, 4)).getJSONArray("prop").getJSONObject(0).getIntValue("num"));
        assertEquals(1, call(32, () -> XXAppActivity.getTaskRewardLua(32, 6, 4)).getIntValue("code"));
        // The midnight refresh answers with code 0.
        assertEquals(0, call(33, () -> XXAppActivity.updateZeroPointData(33)).getIntValue("code"));

        reload(34);
        daily = data(35, () -> XXAppActivity.getDayTaskData(35));
        // After the round trip, task 1 has status 2 (claimed), two tasks count as finished, and
        // the diamond reward stays refused.
        assertEquals(2, task(daily, "daily_list", 1).getIntValue("status"));
        assertEquals(2, daily.getIntValue("finish_num"));
        assertEquals(1, call(36, () -> XXAppActivity.getTaskRewardLua(36, 6, 4)).getIntValue("code"));
        reload(37); // the second login of the day is not the first
        assertFalse(PlayerData.getInstance().todayFirstLogin);
    }

    @Test
    public void starBoxesOpenLevelByLevelAndKeepTheirState() {
        StarBoxManager boxes = StarBoxManager.getInstance();
        // 25 stars with the 10- and 20-star boxes completed; the second box entry reports status
        // 1.
        boxes.currentStar = 25; // level results have completed the 10- and 20-star boxes
        boxes.boxStatusMap.put(10, StarBoxStatus.Completed);
        boxes.boxStatusMap.put(20, StarBoxStatus.Completed);
        JSONObject reply = call(50, () -> XXAppActivity.getNewStarBaoxiang(50));
        assertEquals(25, reply.getIntValue("current_usable_star"));
        assertEquals(1, reply.getJSONArray("data").getJSONObject(1).getIntValue("status"));
        assertEquals(1, ItemCache.getInstance().getCount(101)); // the items of a completed box
        // Claiming marks both completed boxes rewarded and answers with an empty string.
        XXAppActivity.addNewStarBoxReward(51);
        assertEquals("", GameFixture.await(51));
        assertEquals(StarBoxStatus.Rewarded, boxes.boxStatusMap.get(10));
        assertEquals(StarBoxStatus.Rewarded, boxes.boxStatusMap.get(20));
        // the last box of level 1 reports its tickets to the server, then level 2 opens
        boxes.currentStar = 35;
        boxes.boxStatusMap.put(30, StarBoxStatus.Completed);
        XXAppActivity.addNewStarBoxReward(52);
        GameFixture.await(52);
        sent("/redbag/starGift", "id", "3");
        reply = call(53, () -> XXAppActivity.getNewStarBaoxiang(53));
        assertEquals(5, reply.getIntValue("current_usable_star"));
        assertEquals(15, reply.getJSONArray("data").getJSONObject(0).getIntValue("need_star"));

        // The round trip keeps 5 stars and two boxes, the second not yet completed.
        reload(54);
        reply = call(55, () -> XXAppActivity.getNewStarBaoxiang(55));
        assertEquals(5, reply.getIntValue("current_usable_star"));
        assertEquals(2, reply.getJSONArray("data").size());
        assertEquals(0, reply.getJSONArray("data").getJSONObject(1).getIntValue("status"));
        // The extra star bag pays 100 tickets, and the hall's older bag pays 50 gold.
        assertEquals(100, data(56, () -> XXAppActivity.getMoreStarBagReward(56)).getIntValue("ticket"));
        // the older 20-star box of the hall
        assertEquals(50, data(57, () -> XXAppActivity.openStarBag(57)).getIntValue("gold"));
        // After the older bag is opened, the hall reports -20 under star_box_currnet.
        assertEquals(-20, data(58, () -> XXAppActivity.updateGameHall(58)).getIntValue("star_box_currnet"));
    }

    @Test
    public void dailyGiftGivesTheSecondPackageAfterAnAdUnlessInReview() {
        // A fresh day offers 2 packages, the first without an ad. It pays 100 gold and two items,
        // including one 101, and is reported as type 1; after it, the hall marks the next as
        // ad-gated.
        JSONObject hall = data(60, () -> XXAppActivity.updateGameHall(60));
        assertEquals(2, hall.getIntValue("gift_package_surplus_times"));
        assertFalse(hall.getBooleanValue("gift_package_is_adv"));
        JSONObject gift = data(61, () -> XXAppActivity.getDailyGiftData(61, false));
        assertEquals(100, gift.getIntValue("gold"));
        assertEquals(2, gift.getJSONArray("prop").size());
        assertEquals(1, ItemCache.getInstance().getCount(101));
        sent("/redbag/dailyGift", "type", "1");
        assertTrue(data(62, () -> XXAppActivity.updateGameHall(62)).getBooleanValue("gift_package_is_adv"));

        // Closing the ad early refuses the second package. A watched ad pays 200 gold and reports
        // type 2.
        MMAdRewardVideo.mode = MMAdRewardVideo.CLOSE_EARLY;
        assertEquals(FAIL, call(63, () -> XXAppActivity.getDailyGiftData(63, false)).getString("message"));
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        assertEquals(200, data(64, () -> XXAppActivity.getDailyGiftData(64, false)).getIntValue("gold"));
        sent("/redbag/dailyGift", "type", "2");

        // After the round trip, no packages are left today.
        reload(65);
        assertEquals(0, data(66, () -> XXAppActivity.updateGameHall(66)).getIntValue("gift_package_surplus_times"));
        // a new day in review state: no ad before the second package
        PlayerData.getInstance().giftPackageSurplusTime = "2000-01-01";
        GameConfig.reviewState = 1;
        MMAdRewardVideo.mode = MMAdRewardVideo.FAIL;
        data(67, () -> XXAppActivity.getDailyGiftData(67, false));
        assertEquals(0, data(68, () -> XXAppActivity.getDailyGiftData(68, false)).getIntValue("gift_package_surplus_times"));
    }
}
