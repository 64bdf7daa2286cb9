/*
 * Exercises the settings-side Lua calls: local key-value storage, volume and review state, device
 * id, toasts, the user center, exit, and the event-log calls. Each call is checked by its reply to
 * a callback id, by a toast or started activity the shadows record, or by the last event-log
 * request the test server received. Logging reaches the server on other threads, so logged() polls
 * for the expected name and parameter.
 */
package org.cocos2dx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;

import app.config.GameConfig;
import app.data.StageCache;
import app.login.PayParam;
import app.stats.StatisticsReporter;
import app.table.TestConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pridalin.view.UserAboutActivity;
import java.util.Map;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Lua calls for settings, local storage, small screens, exit and the logging calls. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void setUp() throws Exception {
        TestConfig.load();
    }

    @Test
    public void storageSettingsScreensAndExit() throws Exception {
        XXAppActivity activity = GameFixture.start();
        // Values saved through the Lua calls read back directly, and a missing key returns the
        // caller's default.
        XXAppActivity.saveLocalKeyValue("name", "Mia");
        XXAppActivity.saveLocalKeyValueInt("music", 0);
        assertEquals("Mia", XXAppActivity.readLocalKeyValue("name", ""));
        assertEquals(0, XXAppActivity.readLocalKeyValueInt("music", 1));
        assertEquals("none", XXAppActivity.readLocalKeyValue("other", "none"));

        XXAppActivity.getGameVolume(11);
        assertTrue(JSON.parseObject(GameFixture.await(11)).getBooleanValue("backVolume"));
        // only channel 10576 lets Lua set the review state; this build's channel keeps it
        GameConfig.reviewState = 0;
        XXAppActivity.reviewStatus(12, 1);
        JSONObject review = JSON.parseObject(GameFixture.await(12));
        assertEquals(0, review.getIntValue("status"));
        assertEquals("10001", review.getString("channelId"));
        XXAppActivity.gotoResume(13);
        assertEquals(0, JSON.parseObject(GameFixture.await(13)).getIntValue("code"));
        XXAppActivity.showPhotoImage(1, "", "", 14);
        // The reply is the literal placeholder text, not an image path.
        assertEquals("{UPDATE_HEAD}", GameFixture.await(14));

        // The device id can only be read once the phone-state permission is granted.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(android.telephony.TelephonyManager.class)).setDeviceId(0, "860000000000001");
        assertEquals("860000000000001", XXAppActivity.getIMEI());

        XXAppActivity.showToast("hello");
        GameFixture.idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The user id is set before the bind call; the bind only shows a toast saying this version
        // does not support it.
        PayParam.userId = GameFixture.USER;
        XXAppActivity.userBindWx(15);
        GameFixture.idle();
        assertEquals("此版本暂不支持.", ShadowToast.getTextOfLatestToast());
        XXAppActivity.showUserCenter(16);
        assertEquals(0, JSON.parseObject(GameFixture.await(16)).getIntValue("code"));
        assertEquals(UserAboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // exitGame sends no reply to its callback, while exitFunction answers with an empty
        // string. The process kill recorded by the shadow is the exit.
        XXAppActivity.exitGame(17);
        XXAppActivity.exitFunction(18);
        assertEquals("", GameFixture.await(18));
        assertNull(Cocos2dxLuaJavaBridge.lastReplyTo(17));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Polls the last event-log request for up to 10 seconds. A missing param counts as "", and
     * only the latest event is compared, so a later event hides an earlier match.
     */
    static boolean logged(String name, String param) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            GameFixture.idle();
            Map<String, String> event = StubServer.lastRequest(StubServer.GAME + "/eventlog");
            if (event != null && name.equals(event.get("name")) && param.equals(event.getOrDefault("param", ""))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logCallsAnswerLuaAndReachTheServersEventLog() throws Exception {
        GameFixture.login();
        XXAppActivity.doGuide(21, 5);
        assertEquals("", GameFixture.await(21));
        assertTrue(logged("guide", "5"));
        XXAppActivity.videoAdLog(22, 6, "无限体力", 1);
        assertTrue(logged("Energy_Click", "无限体力"));
        XXAppActivity.lossCheckpointViewLog(23, 1);
        assertTrue(logged("checkpoint_loss_SupTicketReward", ""));
        XXAppActivity.lossViewLog(24, 0);
        assertTrue(logged("loss_Null", ""));
        // level steps are logged once the level screen has enabled them
        StatisticsReporter.getInstance().enabled = true;
        XXAppActivity.checkpointStepsLog(25, 2);
        assertTrue(logged("Battle", ""));
        assertEquals("", GameFixture.await(25));

        // subGameDot replies to nothing; its fifth argument, "3", becomes the current stage.
        XXAppActivity.subGameDot("1000003", "", "", "", "3", "click");
        assertEquals(3, StageCache.getInstance().currentStage);
        XXAppActivity.subGameLogFight(26, "", "");
        assertEquals("", GameFixture.await(26));
    }
}
