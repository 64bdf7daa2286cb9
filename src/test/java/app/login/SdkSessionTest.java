/*
 * Runs SdkSession.login end to end against StubServer. It covers silent login by device when
 * nothing is saved, login with the account saved in the preferences, and the real-name dialog for
 * an unverified account. The callback records the user or the failure, and await polls both while
 * idling the main looper, since the answers arrive asynchronously.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import app.realname.verify.RealNameDialog;
import com.jallatro.mermaid.mi.R;

import com.jallatro.sdk.login.RegistActivity;

import login.ui.support.UserBean;
import login.ui.support.PrefsHelper;
import server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {
    Activity activity;
    UserBean user;
    String failure;
    LoginCallback cb = new LoginCallback() {
        public void onLoginFailure(String s) { failure = s; }
        public void onLoginSuccess(UserBean u) { user = u; }
    };

    @Before
    public void setUp() {
        StubServer.start();
        // Server state is reset so accounts from earlier tests are gone.
        StubServer.reset();
        SdkSession.timer = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkSession.activity = activity;
    }

    /**
     * Polls at most 100 × 50 ms, about 5 s, and stops on either success or failure.
     */
    void await() throws InterruptedException {
        for (int i = 0; i < 100 && user == null && failure == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void silentLoginByDeviceThenAsksToBindAPhone() throws Exception {
        // With nothing saved, login goes through mid1000 with a MAC device id. The name and
        // password given here end up in acLoginName and acLoginPwd. Afterward RegistActivity opens
        // with operation "binding".
        new SdkSession().login(cb, "", "name1", "pw1");
        await();
        assertNotNull(user.userId);
        assertEquals("name1", user.acLoginName);
        assertEquals("pw1", user.acLoginPwd);
        assertEquals(user.userId, PayParam.userId);
        assertNotNull(StubServer.lastRequest("mid1000").get("MAC"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("binding", next.getStringExtra("operation"));
    }

    @Test
    public void silentLoginUsesTheSavedAccountFirst() throws Exception {
        // The server must know the account, and the "account" and "pwd" preference keys hold it.
        StubServer.accounts().put("13800000002", "secret");
        activity.getSharedPreferences(PrefsHelper.PREFS_NAME, 0).edit()
                .putString("account", "13800000002").putString("pwd", "secret").commit();
        new SdkSession().login(cb, "", "", "");
        await();
        assertEquals("13800000002", user.phone);
        // With a saved account, mid1000 is never called and no binding screen opens.
        assertNull(StubServer.lastRequest("mid1000"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unverifiedAccountIsAskedForItsRealNameUntilItPasses() throws Exception {
        SdkSession session = new SdkSession();
        // A fresh account is unverified, so login shows a RealNameDialog.
        session.login(cb, "", "", "");
        await();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RealNameDialog.class, dialog.getClass());
        ((EditText) dialog.findViewById(R.id.editName)).setText("张三");
        ((EditText) dialog.findViewById(R.id.editId)).setText("110101199001011234");
        dialog.findViewById(R.id.btnConfirm).performClick();
        // Waits up to about 5 s for the server to accept the id and close the dialog.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(dialog.isShowing());
        // ShadowDialog is reset so the later null check proves no new dialog opened.
        ShadowDialog.reset();
        // user is cleared so await waits for the second login.
        user = null;
        session.login(cb, "", "", "");
        await();
        // realName "false" marks the account as verified, so no dialog opens this time.
        assertEquals("false", session.realName);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
