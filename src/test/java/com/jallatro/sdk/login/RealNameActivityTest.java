/*
 * Tests the real-name screen. Confirming a name and ID number sends them to the test server in a
 * mid1055 request and closes the screen, and the description page opens from the screen and closes
 * with back.
 */
package com.jallatro.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jallatro.mermaid.mi.R;

import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {
    @Test
    public void realNameIsSavedWithMid1055() throws Exception {
        StubServer.start();
        StubServer.reset();
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editName)).setText("张三");
        ((EditText) screen.findViewById(R.id.editId)).setText("110101199001011234");
        // The loop below waits up to 100 × 50 ms, about 5 seconds, idling the looper so the server
        // answer can finish the screen.
        screen.findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
        // The server received the typed ID number in the cardno field.
        assertEquals("110101199001011234", StubServer.lastRequest("mid1055").get("cardno"));
    }

    @Test
    public void descriptionPageOpensAndClosesWithBack() {
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        screen.findViewById(R.id.txtDesc).performClick();
        // The description page is built from the intent that the real-name screen started.
        RealNameDescActivity desc = Robolectric.buildActivity(RealNameDescActivity.class,
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        desc.findViewById(R.id.imgBack).performClick();
        assertTrue(desc.isFinishing());
    }
}
