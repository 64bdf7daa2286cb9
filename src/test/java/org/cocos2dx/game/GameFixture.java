package org.cocos2dx.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** Starts XXAppActivity as the launcher does (login JSON in the extra "data") against the stand-in server. */
public final class GameFixture {
    public static final String USER = "u1001";

    private GameFixture() {
    }

    /** A fresh server state and an empty reply list, then the game activity created and resumed. */
    public static XXAppActivity start() {
        quiet(); // an earlier test's requests still under way would answer into this one
        StubServer.start();
        StubServer.reset();
        Cocos2dxLuaJavaBridge.replies.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        app.config.GameConfig.reviewState = 2; // its value as the app starts; some tests set it
        // userid "u1001" and token "t-u1001"; the other fields are fixed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XXAppActivity.class)
                .putExtra("data", "{\"userid\":\"" + USER + "\",\"token\":\"t-" + USER + "\",\"nickname\":\"Mia\","
                        + "\"openid\":\"o1\",\"usericon\":\"\",\"wxbind\":false,\"phonebind\":false,\"ver\":\"1\"}");
        // Cleared so the value seen after setup is the one this start made.
        XXAppActivity.mThis = null;
        XXAppActivity.curResultJson = null; // no level settled yet (an earlier test's settle would stay)
        ActivityController<XXAppActivity> game = Robolectric.buildActivity(XXAppActivity.class, intent);
        // the launcher has made the publisher SDK on the main thread before the game starts
        com.jaldenor.common.XoAdSdk.getInstance(game.get());
        XXAppActivity activity = game.setup().get();
        // Runs what onCreate and onResume posted before the test goes on.
        idle();
        return activity;
    }

    /** The game started and the player logged in to the game server (requestUserInfo answered). */
    public static XXAppActivity login() {
        XXAppActivity activity = start();
        XXAppActivity.requestUserInfo(1);
        // A missing answer fails here with every reply received so far.
        if (await(1) == null) {
            throw new AssertionError("requestUserInfo got no answer: " + Cocos2dxLuaJavaBridge.replies);
        }
        quiet(); // the login's own save and rank requests answered, so none lands in the test later
        return activity;
    }

    /** Runs posted work and waits (up to 10 s) until the Lua function gets a reply; returns it or null. */
    public static String await(int luaFunctionId) {
        // Wall-clock limit of 10 s, checked every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            String reply = Cocos2dxLuaJavaBridge.lastReplyTo(luaFunctionId);
            if (reply != null) {
                return reply;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait like a timeout.
                return null;
            }
        }
        return null;
    }

    /** Runs posted work until the shared okhttp client has no call under way (at most 10 s). */
    public static void quiet() {
        okhttp3.Dispatcher calls = app.http.HttpClientHolder.getClient().dispatcher();
        // Running and queued calls both count. After 10 s it returns even if calls remain.
        for (long end = System.currentTimeMillis() + 10000;
                calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Runs the main looper's due tasks, at most 1000 (a self-restarting animation would never let idle() end). */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The cap keeps a self-reposting task from looping forever.
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }
}
