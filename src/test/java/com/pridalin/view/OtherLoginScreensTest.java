/*
 * Builds each alternative login screen under Robolectric with StubServer and waits for it to start
 * XXAppActivity, either on its own or after one button press. guestLogin builds the screen and
 * hands it to awaitGame. awaitGame moves the paused main looper forward, sleeps for the network,
 * presses the given view once and checks the started intent. setUp resets the same shared state as
 * LoginActivityTest, and the ad screen tests set the screen's path through the "wx_login_state"
 * preference.
 */
package com.pridalin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldenor.common.XoAdSdk;
import com.jallatro.mermaid.mi.R;

import java.time.Duration;

import org.cocos2dx.game.XXAppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.permission.runtime.PermissionNames;
import app.request.GameState;
import server.StubServer;

/** The login screens of the other versions: a guest login reaches the game with the login JSON. */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginScreensTest {
    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        XoAdSdk.instance = null;
        // the login buttons' animation loops forever: frames only when the clock is moved
        ShadowChoreographer.setPaused(true);
        GameState.getInstance().config = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.phonePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.storagePermissions);
    }

    static JSONObject guestLogin(Class<? extends Activity> screen, int clickId) throws InterruptedException {
        return awaitGame(Robolectric.buildActivity(screen).setup().get(), clickId);
    }

    /** Presses the view clickId (0: none) once the SDK is up and returns the login JSON that the game is started with. */
    static JSONObject awaitGame(Activity activity, int clickId) throws InterruptedException {
        // At most 400 rounds of 50 ms of looper clock plus a 20 ms sleep, which is 20 s of clock
        // in all.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The press comes in the third round, after 150 ms of clock, and happens only once; a
            // clickId of 0 never presses anything.
            if (i == 2 && clickId != 0) {
                activity.findViewById(clickId).performClick();
            }
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(XXAppActivity.class.getName())) {
                    assertTrue(activity.isFinishing());
                    assertNotNull(GameState.getInstance().config);
                    JSONObject data = JSON.parseObject(next.getStringExtra("data"));
                    // Unlike LoginActivity, the userid here is the token with "token" removed and
                    // nothing appended: "token7" gives "7".
                    assertEquals(data.getString("token").replace("token", ""), data.getString("userid"));
                    return data;
                }
            }
            Thread.sleep(20);
        }
        // Throws rather than returning null, so each guestLogin test needs no assertion of its
        // own.
        throw new AssertionError("the game was not started");
    }

    @Test
    public void adScreenRepeatsTheSavedGuestLogin() throws Exception {
        // A saved state of "2" makes the ad screen repeat the guest login without any press.
        RuntimeEnvironment.getApplication().getSharedPreferences("wx_login_sf", 0).edit().putString("wx_login_state", "2").commit();
        guestLogin(LoginADActivity.class, 0);
    }

    @Test
    public void adScreenWithoutWeChatToastsAndOnResumeOffersTheGuestLoginAgain() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wx_login_sf", 0);
        // State "1" leads to the toast checked below and keeps autoUuidLayout gone.
        prefs.edit().putString("wx_login_state", "1").commit();
        ActivityController<LoginADActivity> screen = Robolectric.buildActivity(LoginADActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("未检测到有微信客户端.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.get().autoUuidLayout.getVisibility());

        // Pausing and resuming runs onResume again, which brings back the guest login that is
        // pressed below.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        awaitGame(screen.get(), R.id.auto_uuid_login);
        // The guest login then saves "2", the state that adScreenRepeatsTheSavedGuestLogin starts
        // from.
        assertEquals("2", prefs.getString("wx_login_state", ""));
    }

    @Test
    public void jmScreenLogsInAsGuestByItself() throws Exception {
        guestLogin(LoginJMActivity.class, 0);
    }

    @Test
    public void oneScreenLogsInAsGuestByItself() throws Exception {
        guestLogin(LoginOneActivity.class, 0);
    }

    @Test
    public void oneScreenLeftBeforeLoggingInStopsItsLoadingDots() throws Exception {
        ActivityController<LoginOneActivity> screen = Robolectric.buildActivity(LoginOneActivity.class).setup();
        LoginOneActivity one = screen.get();
        // Waits until the dots task is posted on the screen's handler, for at most 200 rounds of
        // 10 ms of clock and a 20 ms sleep.
        for (int i = 0; i < 200 && !one.handler.hasCallbacks(one.loadingDotsTask); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        assertTrue(one.handler.hasCallbacks(one.loadingDotsTask));
        // After the screen is paused, stopped and destroyed, the assertion below requires that no
        // dots task remains posted.
        screen.pause().stop().destroy();
        assertFalse(one.handler.hasCallbacks(one.loadingDotsTask));
    }

    @Test
    public void oldScreenGuestButtonStartsTheGame() throws Exception {
        // The old and Xo screens wait for a press on uuid_login; the other screens log in with a
        // clickId of 0.
        guestLogin(LoginOldActivity.class, R.id.uuid_login);
    }

    @Test
    public void googleScreenLogsInAsGuestByItself() throws Exception {
        guestLogin(LoginGoogleActivity.class, 0);
    }

    @Test
    public void xoScreenGuestButtonStartsTheGame() throws Exception {
        guestLogin(LoginXoActivity.class, R.id.uuid_login);
    }
}
