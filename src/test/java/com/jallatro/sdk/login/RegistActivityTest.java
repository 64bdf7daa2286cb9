/*
 * Tests RegistActivity's three-step flow, which either registers an account or resets a password
 * depending on the operation extra. The account field is reused at every step: it takes the phone
 * number, then the texted code, then the new password, while getStep reports which step the screen
 * is on.
 */
package com.jallatro.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.jallatro.mermaid.mi.R;

import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    RegistActivity screen;

    void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then waits up to about 5 seconds for the wanted step or for the screen to finish.
     */
    void clickAndWait(int id, int step) throws InterruptedException {
        screen.findViewById(id).performClick();
        // The finishing check also ends the wait, which the last click relies on.
        for (int i = 0; i < 100 && RegistActivity.getStep(screen) != step && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    void threeSteps(String operation, String account, String pwd) throws InterruptedException {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("operation", operation);
        screen = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
        type(R.id.editAccout, account);
        // Sending a code moves the screen to step 2 and disables the send button.
        clickAndWait(R.id.btnSend, 2);
        assertEquals(2, RegistActivity.getStep(screen));
        assertTrue(!screen.findViewById(R.id.btnSend).isEnabled());
        // The code the server last sent to this number goes into the same account field.
        type(R.id.editAccout, StubServer.lastCode(account));
        clickAndWait(R.id.btnRegist, 3);
        assertEquals(3, RegistActivity.getStep(screen));
        // Both fields get the new password, as entry and confirmation.
        type(R.id.editAccout, pwd);
        type(R.id.editPwd, pwd);
        clickAndWait(R.id.btnRegist, 0);
        assertTrue(screen.isFinishing());
        // The server now holds the new password for the account.
        assertEquals(pwd, StubServer.accounts().get(account));
    }

    @Test
    public void registerInThreeSteps() throws Exception {
        StubServer.reset();
        threeSteps("register", "13800000004", "newpw");
    }

    @Test
    public void findPasswordResetsAnExistingAccount() throws Exception {
        StubServer.reset();
        // The account must already exist with an old password so that the reset has something to
        // replace.
        StubServer.accounts().put("13800000008", "old");
        threeSteps("lookforPWD", "13800000008", "reset");
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
    }
}
