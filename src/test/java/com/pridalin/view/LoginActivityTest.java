/*
 * Drives the launcher screen LoginActivity under Robolectric until it starts XXAppActivity. It
 * then checks the login JSON in the intent's "data" extra, the saved login state and the user info
 * that StubServer returns. setUp resets the server, the ad SDK singleton, the loaded config and
 * the permissions before each test. step() and awaitGame() move the paused main looper and real
 * time forward together, because server calls finish off the main thread while the screen's
 * callbacks run on the looper.
 */
package com.pridalin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldenor.common.XoAdSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.game.XXAppActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.channel.sdk.ChannelSdk;
import app.permission.runtime.PermissionNames;
import app.request.GameState;
import server.StubServer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // Cleared so each test's screen creates the ad SDK anew instead of reusing one from an
        // earlier test.
        XoAdSdk.instance = null;
        // the launcher's button animation loops forever: frames come only as step() moves the clock
        ShadowChoreographer.setPaused(true);
        // Nulled so the assertNotNull on the config after login proves that this test's login
        // loaded it.
        GameState.getInstance().config = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.phonePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.storagePermissions);
    }

    @After
    public void tearDown() {
        // Restores the login result that the retry test sets to -12, even when that test fails
        // before it sets the value back to 0.
        MiCommplatform.loginResult = 0;
    }

    /** Moves the clock 20 ms (posted work and frames due by then run) and waits 20 ms for the network. */
    static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    /** Waits (up to 20 s) until the launcher starts the game; returns that intent or null. */
    static Intent awaitGame(LoginActivity activity) throws InterruptedException {
        // At most 500 rounds; each moves the looper clock 20 ms and sleeps 20 ms, so 10 s of each
        // in all.
        for (int i = 0; i < 500; i++) {
            step();
            Intent next;
            // Drains every intent started so far; intents for other activities are skipped and the
            // loop keeps stepping.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(XXAppActivity.class.getName())) {
                    return next;
                }
            }
        }
        return null;
    }

    @Test
    public void failedChannelLoginShowsTheRetryButtonWhichLogsInAndStartsTheGame() throws Exception {
        MiCommplatform.loginResult = -12;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        step();
        assertEquals(View.VISIBLE, activity.uuidLoginButton.getVisibility());
        assertEquals(View.GONE, activity.loadingText.getVisibility());

        MiCommplatform.loginResult = 0;
        activity.uuidLoginButton.performClick();
        Intent game = awaitGame(activity);
        assertNotNull(game);
        JSONObject data = JSON.parseObject(game.getStringExtra("data"));
        assertEquals(ChannelSdk.userId, StubServer.lastRequest("mid1000").get("MAC"));
        // The userid must equal the token without the word "token", followed by five zeros: a
        // token "token42" needs the userid "4200000".
        assertEquals(data.getString("token").replace("token", "") + "00000", data.getString("userid"));
        // "2" is the same value that OtherLoginScreensTest writes under "wx_login_state" to start
        // from a saved guest login.
        assertEquals("2", activity.prefs.getString(activity.loginStateKey, ""));
        assertNotNull(GameState.getInstance().config);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherStartsTheGameWhoseUserInfoComesFromTheServer() throws Exception {
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent game = awaitGame(launcher);
        assertNotNull(game);
        String userId = JSON.parseObject(game.getStringExtra("data")).getString("userid");

        // Emptied so that lastReplyTo(1) below can only return the answer to this request.
        Cocos2dxLuaJavaBridge.replies.clear();
        Robolectric.buildActivity(XXAppActivity.class, game).setup();
        XXAppActivity.requestUserInfo(1);
        for (int i = 0; i < 500 && Cocos2dxLuaJavaBridge.lastReplyTo(1) == null; i++) {
            step();
        }
        JSONObject info = JSON.parseObject(Cocos2dxLuaJavaBridge.lastReplyTo(1));
        assertEquals(0, info.getIntValue("code"));
        // accid must match the roleid that the server keeps for "sid" followed by the userid from
        // the launcher's JSON.
        assertEquals(StubServer.player("sid" + userId).get("roleid"), info.getJSONObject("data").getInteger("accid"));
    }
}
