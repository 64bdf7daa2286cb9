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

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    RegistActivity screen;

    void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    void clickAndWait(int id, int step) throws InterruptedException {
        screen.findViewById(id).performClick();
        for (int i = 0; i < 100 && RegistActivity.getStep(screen) != step && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void registerInThreeSteps() throws Exception {
        StubServer.start();
        StubServer.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("operation", "register");
        screen = Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
        type(R.id.editAccout, "13800000004");
        clickAndWait(R.id.btnSend, 2);
        assertEquals(2, RegistActivity.getStep(screen));
        assertTrue(!screen.findViewById(R.id.btnSend).isEnabled());
        type(R.id.editAccout, StubServer.lastCode("13800000004"));
        clickAndWait(R.id.btnRegist, 3);
        assertEquals(3, RegistActivity.getStep(screen));
        type(R.id.editAccout, "newpw");
        type(R.id.editPwd, "newpw");
        clickAndWait(R.id.btnRegist, 0);
        assertTrue(screen.isFinishing());
        assertEquals("newpw", StubServer.accounts().get("13800000004"));
    }
}
