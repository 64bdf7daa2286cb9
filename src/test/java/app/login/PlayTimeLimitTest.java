/*
 * Tests the daily play-time limits by feeding timer messages straight into the handlers instead of
 * waiting. A 15-year-old with kickout on is stopped past 90 minutes, and an unverified account
 * (realName "true") past 60. Being stopped shows a TipDialog.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import app.ad.SdkUtils;
import app.realname.RealNameTimer;
import jallatro.pay.TipDialog;
import login.ui.support.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class PlayTimeLimitTest {
    /**
     * MIN is one minute in milliseconds.
     */
    static final int MIN = 60000;
    SdkSession session;
    LoginCallback cb = new LoginCallback() {
        public void onLoginFailure(String s) {}
        public void onLoginSuccess(UserBean u) {}
    };

    @Before
    public void setUp() {
        // The static prefs and timer are cleared so no play time or timer leaks between tests.
        RealNameTimer.prefs = null;
        SdkSession.timer = null;
        SdkSession.activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = new SdkSession();
        // The user id "u1" becomes part of the per-day key, today's date plus "_u1".
        PayParam.userId = "u1";
    }

    /**
     * tick calls handleMessage directly, so its effect can be checked as soon as it returns.
     */
    static void tick(android.os.Handler h, int what, Object obj) {
        Message m = Message.obtain(h, what, obj);
        h.handleMessage(m);
    }

    @Test
    public void minorIsStoppedPast90MinutesADay() {
        session.age = 15;
        session.showKickout = "true";
        RealNameTimer.instance.listener = new RealNameCallback(session, cb);
        RealNameTimer.today = "2000-01-01"; // the game has run since an earlier day: today's time counts
        String today = SdkUtils.getTodayDate();
        // 89 minutes plus one tick makes 90, which is still allowed. The second tick reaches 91
        // and trips the limit.
        RealNameTimer.instance.addPlayTime(today, 89 * MIN);
        tick(RealNameTimer.handler, 1, null);
        assertEquals(90 * MIN, RealNameTimer.instance.getPlayedTime(today));
        assertNull(ShadowDialog.getLatestDialog());
        tick(RealNameTimer.handler, 1, null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
    }

    @Test
    public void unverifiedGuestIsStoppedPast60Minutes() {
        session.realName = "true";
        // The timer is set so the test can see the limit cancel it and null it.
        SdkSession.timer = new Timer();
        String key = SdkUtils.getTodayDate() + "_u1";
        session.prefs.edit().putInt(key, 60 * MIN).commit();
        // One tick of message 101 adds a minute to 60, giving 61. That is past the limit, so the
        // timer is dropped and the tip is shown.
        tick(session.handler, 101, cb);
        assertEquals(61 * MIN, session.getPlayedTime(key));
        assertNull(SdkSession.timer);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
    }
}
