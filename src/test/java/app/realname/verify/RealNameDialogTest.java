/*
 * Shows a RealNameDialog backed by StubServer, for a session marked unverified (realName "true").
 * An accepted id sets the session's age, flips realName to "false" and closes the dialog. A
 * refused id shows a toast and leaves the dialog open.
 */
package app.realname.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jallatro.mermaid.mi.R;

import app.login.LoginCallback;
import app.login.RealNameCallback;
import app.login.SdkSession;
import login.ui.support.UserBean;
import server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealNameDialogTest {
    SdkSession session;
    RealNameDialog dialog;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        SdkSession.activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = new SdkSession();
        session.realName = "true";
        LoginCallback cb = new LoginCallback() {
            public void onLoginFailure(String s) {}
            public void onLoginSuccess(UserBean u) {}
        };
        // The "0" argument is passed through unchanged. The callback links the dialog's result to
        // the session.
        dialog = new RealNameDialog(SdkSession.activity, "0", new RealNameCallback(session, cb));
        dialog.show();
    }

    /**
     * Fills a fixed name and the given id, then polls up to about 5 s until a toast appears or the
     * dialog closes.
     */
    void submit(String idNo) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.editName)).setText("张三");
        ((EditText) dialog.findViewById(R.id.editId)).setText(idNo);
        dialog.findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null && dialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void verifiedMinorGetsItsAge() throws Exception {
        // The birth year is the current year minus 15, placed after the six-digit prefix with
        // birthday January 1. That makes the holder exactly 15 now.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 15);
        submit("110101" + year + "01011234");
        assertEquals(15, session.age);
        assertEquals("false", session.realName);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedIdKeepsTheDialog() throws Exception {
        // "123" is refused, realName stays "true" and the dialog stays open.
        submit("123");
        assertEquals("身份信息有误", ShadowToast.getTextOfLatestToast());
        assertEquals("true", session.realName);
        assertTrue(dialog.isShowing());
    }
}
