/*
 * Tests ChannelSdk against MiCommplatform. Static loginResult, payResult and exitResult fields set
 * what the channel answers, and tearDown restores 0, -18004 and 10001. Callback answers go into a
 * shared list. Each helper idles the main looper so queued callbacks run before the asserts. The
 * tests cover login code mapping, pay outcomes and the pay rate limit, exit confirmation, and what
 * the game activity reports to the channel.
 */
package app.channel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.game.GameFixture;
import org.cocos2dx.game.XXAppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.request.ServerApi;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
    private Activity activity;
    /**
     * A CopyOnWriteArrayList lets callbacks add entries while the pay loop keeps reading its size.
     */
    private final List<Object[]> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Clearing the singleton means getInstance builds a new ChannelSdk, so no state from an
        // earlier test carries over.
        ChannelSdk.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        MiCommplatform.loginResult = 0;
        MiCommplatform.payResult = -18004;
        MiCommplatform.exitResult = 10001;
    }

    private void login() {
        ChannelSdk sdk = ChannelSdk.getInstance();
        // Each entry is {code, uid}, and the nickname is dropped.
        sdk.loginCallback = (code, uid, nick) -> results.add(new Object[]{code, uid});
        activity.runOnUiThread(new LoginTask(sdk, activity));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginAnswersTheChannelUser() {
        login();
        assertEquals(0, results.get(0)[0]);
        assertNotNull(ChannelSdk.userId);
        assertEquals(ChannelSdk.userId, results.get(0)[1]);
    }

    @Test
    public void cancelledLoginIsMappedToTwo() {
        MiCommplatform.loginResult = -12;
        login();
        // The channel's -12 cancel code reaches the callback as 2.
        assertEquals(2, results.get(0)[0]);
    }

    /** Pays and runs the main looper until the given number of answers came (the order goes to the stand-in server). */
    private void pay(int answers) throws InterruptedException {
        // The server and ServerApi are started before pay, because the order is placed through
        // them.
        StubServer.start();
        ServerApi.getInstance(activity);
        // Each entry is {code, msg, priceId}, so index 2 echoes "gift6".
        ChannelSdk.getInstance().pay(activity, 600, "gift6", "", (code, orderId, msg, priceId) -> results.add(new Object[]{code, msg, priceId}));
        // The loop waits at most 500 × 20 ms, about 10 s, and stops once the expected number of
        // answers has arrived.
        for (int i = 0; i < 500 && results.size() < answers; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void payIsUnpaidByDefault() throws InterruptedException {
        pay(1);
        assertEquals(-1, results.get(0)[0]);
        assertEquals("取消购买", results.get(0)[1]);
        assertEquals("gift6", results.get(0)[2]);
    }

    @Test
    public void payIsPaidWhenTheChannelSaysSo() throws InterruptedException {
        MiCommplatform.payResult = 0;
        pay(1);
        assertEquals(0, results.get(0)[0]);
        // The 600 passed to pay reaches the channel as an amount of 6, which is 600 / 100.
        assertEquals(6, MiCommplatform.getInstance().lastBuyInfo.amount);
    }

    @Test
    public void secondPayWithin1500msIsRefused() throws InterruptedException {
        // pay(0) returns at once, so the second pay starts well within 1500 ms. Its refusal
        // arrives first, before the first pay's server-backed answer.
        pay(0);
        pay(2);
        assertEquals("支付太频繁", results.get(0)[1]);
        assertEquals("取消购买", results.get(1)[1]);
    }

    @Test
    public void exitEndsTheProcessOnlyWhenTheUserConfirms() {
        // 10002 leaves the process alive; only 10001 kills it.
        MiCommplatform.exitResult = 10002;
        ChannelSdk.getInstance().exitGame(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.exitResult = 10001;
        ChannelSdk.getInstance().exitGame(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void gameTellsTheChannelItsActivityAndTheLoggedInRole() throws InterruptedException {
        // Nulling roleData lets the wait loop detect a fresh report.
        MiCommplatform.getInstance().roleData = null;
        XXAppActivity game = GameFixture.login();
        assertSame(game, MiCommplatform.getInstance().mainActivity);
        // The loop waits at most 250 × 20 ms, about 5 s.
        for (int i = 0; i < 250 && MiCommplatform.getInstance().roleData == null; i++) {
            Thread.sleep(20); // the role goes to the channel right after the answer to Lua
        }
        // The expected role id comes from the stub player record keyed "sid" plus the user,
        // compared as a string.
        Object roleId = StubServer.player("sid" + GameFixture.USER).get("roleid");
        assertEquals(String.valueOf(roleId), MiCommplatform.getInstance().roleData.roleId);
    }
}
