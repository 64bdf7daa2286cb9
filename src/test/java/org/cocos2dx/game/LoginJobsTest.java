/*
 * Drives the game activity under Robolectric against the local test server. It covers the login
 * request and the save it stores, the save and report ticks of the heartbeat, the retry dialogs
 * shown when the login or the config download fails, and the checks the activity makes when it is
 * created. Each test starts with the static activity reference cleared and the config tables
 * freshly loaded. Server replies arrive on other threads and reach the game only after the main
 * looper is idled, so most checks poll through waitFor.
 */
package org.cocos2dx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.data.PlayerData;
import app.login.SdkSession;
import app.request.GameState;
import app.table.LevelConfigManager;
import app.table.TestConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldenor.common.XoAdSdk;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The game activity's start, the game-server login (requestUserInfo), the heartbeat and the config download. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * G prefixes the recorded request paths of the game server; SID is the key under which the
     * test server keeps the fixture user's record, which save() reads.
     */
    static final String G = StubServer.GAME;
    static final String SID = "sid" + GameFixture.USER;

    @Before
    public void setUp() throws Exception {
        // The activity reference is static, so clearing it keeps an activity from an earlier test
        // from answering calls made in this one.
        XXAppActivity.mThis = null;
        TestConfig.load();
        // the launcher screen starts the publisher SDK on the main thread before the game
        XoAdSdk.getInstance(Robolectric.buildActivity(android.app.Activity.class).setup().get());
    }

    /**
     * Polls for up to 10 seconds, idling the fixture before each check and sleeping 20 ms after
     * each miss. It returns false on timeout, so every caller wraps it in assertTrue.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            GameFixture.idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * String.valueOf turns a missing "info" field into the text "null", so the contains checks
     * simply fail instead of throwing.
     */
    static String save() {
        return String.valueOf(StubServer.player(SID).get("info"));
    }

    /**
     * Requiring isShowing keeps a dialog that was already dismissed in an earlier step from
     * passing as the new one; only then is the message compared.
     */
    static AlertDialog awaitDialog(String message) throws InterruptedException {
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void requestUserInfoSavesANewPlayerAndGivesAReturningPlayerTheSaveBack() throws Exception {
        GameFixture.login();
        JSONObject reply = JSON.parseObject(GameFixture.await(1));
        assertEquals(0, reply.getIntValue("code"));
        assertEquals("Mia", reply.getJSONObject("data").getString("nickName"));
        assertTrue(reply.getJSONObject("data").getBooleanValue("is_new"));
        // The first login uploads a save at level 1, which the returning login below must not
        // overwrite with its own defaults.
        assertTrue(waitFor(() -> save().contains("\"lv\":1")));

        // the heartbeat uploads a changed state on its next tick; its save comes back on the next login
        PlayerData.getInstance().lv = 7;
        // doSave alone sends nothing; advancing the main looper by one second runs the heartbeat
        // tick that uploads the changed level 7.
        XXAppActivity.doSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> save().contains("\"lv\":7")));
        // The tables are loaded again, as in setUp, so the second login starts from the same table
        // state as the first.
        TestConfig.load();
        XXAppActivity.requestUserInfo(2);
        JSONObject data = JSON.parseObject(GameFixture.await(2)).getJSONObject("data");
        assertFalse(data.getBooleanValue("is_new"));
        assertEquals(7, data.getIntValue("lv"));
    }

    @Test
    public void heartbeatSavesOnlyChangesAndRefreshesRanksAndPlayTime() throws Exception {
        GameFixture.login();
        GameState state = GameState.getInstance();
        XXAppActivity.doSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The saved token equals a freshly generated one only after the upload has finished, so
        // the next doSave sees no change.
        assertTrue(waitFor(() -> state.savedToken.equals(state.generateToken())));
        // a save asked for without a change sends nothing
        Map<String, String> lastSave = StubServer.lastRequest(G + "/data/save");
        XXAppActivity.doSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The short sleep gives any stray upload time to be recorded. The check compares
        // references, because a new save request would be recorded as a different map.
        Thread.sleep(300);
        assertTrue(StubServer.lastRequest(G + "/data/save") == lastSave);
        PlayerData.getInstance().lv++;
        XXAppActivity.doSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> StubServer.lastRequest(G + "/data/save") != lastSave));

        // every 120 ticks the ranks are asked for again, every 30 the play time is reported
        Map<String, String> loginRanks = StubServer.lastRequest(G + "/rank/level");
        // One tick per second, so 120 seconds reach the rank refresh, and the 30-tick play-time
        // report falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertTrue(waitFor(() -> StubServer.lastRequest(G + "/rank/level") != loginRanks));
        assertTrue(waitFor(() -> "heartbeat".equals(StubServer.lastRequest(G + "/eventlog").get("name"))));
    }

    @Test
    public void loginFailureOpensTheRetryDialogWhichAnswersLua() throws Exception {
        GameFixture.start();
        // With the game server's paths failing, the login request ends in the retry dialog instead
        // of a reply.
        StubServer.fail(G);
        XXAppActivity.requestUserInfo(3);
        AlertDialog dialog = awaitDialog("登录失败,请重试");
        // Pressing the positive button closes the dialog and answers callback 3 with code 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, JSON.parseObject(GameFixture.await(3)).getIntValue("code"));
    }

    @Test
    public void getLatestConfigLoadsTheTablesAndRetriesAfterAFailure() throws Exception {
        GameFixture.start();
        // Clearing the config and emptying the level table means the 20 levels and the non-null
        // config checked below can only come from the retried download.
        GameState.getInstance().config = null;
        LevelConfigManager.getInstance().load(new com.alibaba.fastjson.JSONArray());
        StubServer.fail("/config/config_hongbao_version/all_11.json");
        XXAppActivity.getLatestConfig();
        AlertDialog dialog = awaitDialog("获取配置失败,请重试");
        // The failure is cleared before the click so the retried download succeeds.
        StubServer.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> LevelConfigManager.getInstance().getLevels().size() == 20));
        assertTrue(GameState.getInstance().config != null);
    }

    /**
     * setup() runs the activity through create, start and resume. The userid is spliced into the
     * JSON text as it stands, so callers pass plain ids without quotes.
     */
    static ActivityController<XXAppActivity> create(String userid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XXAppActivity.class)
                .putExtra("data", "{\"userid\":\"" + userid + "\",\"token\":\"t\",\"nickname\":\"\",\"ver\":\"1\"}");
        return Robolectric.buildActivity(XXAppActivity.class, intent).setup();
    }

    @Test
    public void onCreateChecksTheLoginDataAndOffersANewerVersion() throws Exception {
        StubServer.start();
        StubServer.reset();
        // An empty userid is refused, and the only sign of it is the toast.
        create("");
        GameFixture.idle();
        assertEquals("登录数据异常，无法继续游戏", ShadowToast.getTextOfLatestToast());

        // the game stays mThis: the version answer can come before the new activity's initData sets it
        StubServer.settings().put("versionCode", 2);
        ActivityController<XXAppActivity> game = create("u7");
        // With an empty nickname in the login data, the stored nickname is a fixed prefix followed
        // by the userid.
        assertEquals("消消u7", XXAppActivity.nickname);
        awaitDialog("检测到新版本，立即更新吗？");
        // A pause and resume cycle must register this activity as the SDK session's activity.
        game.pause().resume();
        assertEquals(game.get(), SdkSession.activity);

        // a second game that is not the task root ends at once
        ActivityController<XXAppActivity> second = Robolectric.buildActivity(XXAppActivity.class, game.get().getIntent());
        // Only create() is run, so the check sees the activity finishing during its own onCreate.
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.create().get().isFinishing());
    }
}
