/*
 * Checks that the splash screen moves on to LoginActivity and finishes, both when the splash ad
 * ends normally and when it fails.
 */
package com.channel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pridalin.view.LoginActivity;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.cocos2dx.game.GameFixture;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @After
    public void tearDown() {
        // MMAdSplash.fail is static, so it is reset after each test to keep failure mode out of
        // later tests.
        MMAdSplash.fail = false;
    }

    @Test
    public void splashGoesOnToTheLoginScreenWhenTheAdEndsOrFails() {
        // Runs the same check for the normal ad and then for the failing one.
        for (boolean fail : new boolean[] {false, true}) {
            MMAdSplash.fail = fail;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Lets queued ad callbacks run so the next activity has already been started.
            GameFixture.idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
