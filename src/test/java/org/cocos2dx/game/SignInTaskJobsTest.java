package org.cocos2dx.game;

import static org.junit.Assert.*;

import app.config.GameConfig;
import app.data.PlayerData;
import app.data.SignInManager;
import app.data.StarBoxManager;
import app.data.StarBoxStatus;
import app.prop.ItemCache;
import app.request.ServerApi;
import app.table.TestConfig;
import app.task.DegreeRewardManager;
import app.task.DiamondRewardData;
import app.task.TaskManager;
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
    static final String FAIL = "广告播放未完成，请再试一次";

    @Before
    public void setUp() throws Exception {
        System.out.println("start at " + System.currentTimeMillis() % 1000000);
        TestConfig.load(); // the launcher has downloaded the config before the game logs in
        GameFixture.login();
        GameConfig.reviewState = 0;
    }

    @After
    public void tearDown() {
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        GameConfig.reviewState = 2;
    }

    static JSONObject call(int id, Runnable lua) {
        lua.run();
        String reply = GameFixture.await(id);
        System.out.println("lua " + id + " " + reply + " at " + System.currentTimeMillis() % 1000000);
        assertNotNull("no reply to " + id, reply);
        return JSON.parseObject(reply);
    }

    static JSONObject data(int id, Runnable lua) {
        return call(id, lua).getJSONObject("data");
    }

    /** The form of the last request to a game-server path, once it arrived. */
    static Map<String, String> sent(String path) {
        for (int i = 0; i < 250 && StubServer.lastRequest(StubServer.GAME + path) == null; i++) {
            GameFixture.idle();
            sleep();
        }
        return StubServer.lastRequest(StubServer.GAME + path);
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Uploads the save, forgets every manager and logs in again: the save comes back from the server. */
    static void reload(int id) {
        Map<String, Object> player = StubServer.player("sid" + GameFixture.USER);
        player.remove("info");
        ServerApi.getInstance(XXAppActivity.mThis).saveProgress();
        for (int i = 0; i < 250 && !player.containsKey("info"); i++) {
            sleep();
        }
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
        SignInManager.getInstance().signTime = "2000-01-01 08:00:00";
    }

    static JSONObject day(JSONObject signData, int day) {
        return signData.getJSONArray("info").getJSONObject(day - 1);
    }

    @Test
    public void signInClaimsTodayDoublesAfterAnAdAndMakesUpAMissedDay() {
        assertEquals(0, call(9, () -> XXAppActivity.showSignView(9)).getIntValue("code"));
        JSONObject week = data(10, () -> XXAppActivity.getSignData(10));
        assertEquals(1, day(week, 1).getIntValue("is_today"));
        assertEquals(app.util.DisplayUtils.today(), day(week, 1).getString("date"));
        assertEquals(50, day(week, 1).getIntValue("gold"));
        long gold = PlayerData.getInstance().gold;
        assertEquals(50, data(11, () -> XXAppActivity.showTodaySignData(11)).getIntValue("gold"));
        assertEquals(gold + 50, PlayerData.getInstance().gold);
        assertEquals("50", sent("/redbag/dailySign").get("id"));

        MMAdRewardVideo.mode = MMAdRewardVideo.CLOSE_EARLY;
        assertEquals(FAIL, call(12, () -> XXAppActivity.getDoubleSignReward(12)).getString("message"));
        MMAdRewardVideo.mode = MMAdRewardVideo.WATCH;
        assertEquals(50, data(13, () -> XXAppActivity.getDoubleSignReward(13)).getIntValue("gold"));
        assertEquals(gold + 100, PlayerData.getInstance().gold);

        // day 2 is opened but not claimed; on day 3 it is offered for a make-up after an ad
        nextDay();
        week = data(14, () -> XXAppActivity.getSignData(14));
        assertEquals(1, day(week, 2).getIntValue("is_today"));
        assertEquals(1, day(week, 1).getIntValue("is_sign"));
        assertEquals(1, day(week, 1).getIntValue("is_double"));
        nextDay();
        week = data(15, () -> XXAppActivity.getSignData(15));
        assertEquals(1, day(week, 3).getIntValue("is_today"));
        assertEquals(1, day(week, 2).getIntValue("is_supplement"));
        JSONObject makeUp = data(16, () -> XXAppActivity.getAgainSign(16, "{}"));
        assertEquals(100, makeUp.getIntValue("gold"));
        assertEquals(1, ItemCache.getInstance().getCount(101));

        reload(17);
        week = data(18, () -> XXAppActivity.getSignData(18));
        assertEquals(1, day(week, 3).getIntValue("is_today"));
        assertEquals(1, day(week, 2).getIntValue("is_sign"));
        assertEquals(0, day(week, 2).getIntValue("is_supplement"));

        // the 8th day starts a new week
        SignInManager.getInstance().signCount = 7;
        nextDay();
        week = data(19, () -> XXAppActivity.getSignData(19));
        assertEquals(1, day(week, 1).getIntValue("is_today"));
        assertEquals(0, day(week, 1).getIntValue("is_sign"));
    }
}
