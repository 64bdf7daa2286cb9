/*
 * Tests the in-app update path. After a restart with a lower installed version code, an update
 * prompt appears, and confirming it downloads the APK from the test server. prompt() brings the
 * game to that dialog, and both tests build on it: one checks the install intent handed to the
 * system, and the other checks that a failed download ends the update through UpdateManager's
 * listener. Background work is awaited by polling with short sleeps and idling the fixture.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.cocos2dx.game.GameFixture;
import org.cocos2dx.game.XXAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.callback.UpdateListener;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The file name the download is saved under, which the install URI also ends with.
     */
    static final String APK = "com.jallatro.mermaid.mi.apk";

    /** The game started again after an older version was installed: the update prompt shows. */
    static XXAppActivity prompt() throws Exception {
        // Storage is reported as mounted before the game starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        XXAppActivity game = GameFixture.start(); // version_info.json offers 1, the app is 1: no prompt
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the shadowed package's version code to 0 makes the offered version 1 newer than
        // the installed one.
        installed.versionCode = 0;
        // A second activity built from the same intent runs the update check again, this time
        // against version 0.
        Robolectric.buildActivity(XXAppActivity.class, game.getIntent()).setup(); // the game started again
        // Polls up to 250 times at 20 ms each, about 5 seconds, until a dialog appears; the caller
        // fails later if none does.
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            GameFixture.idle();
        }
        return game;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        XXAppActivity game = prompt();
        // The positive button accepts the update and starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 250 && install == null; i++) {
            Thread.sleep(20);
            GameFixture.idle();
            // Drains every activity started since the last pass and keeps any VIEW intent among
            // them, ignoring the others.
            for (Intent next; (next = shadowOf(game).getNextStartedActivity()) != null; ) {
                install = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install;
            }
        }
        assertNotNull(install);
        // The APK is handed over as a content URI from the app's provider, under its download
        // path.
        assertEquals("content://com.jallatro.mermaid.mi.provider/download/" + APK,
                install.getData().toString());
        // The installer runs in its own task and needs read permission on the provider URI, so
        // both flags must be set.
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // kept in the app's own storage, not on shared storage
        assertEquals(new File("stubs/server/game.apk").length(),
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/" + APK).length());
    }

    @Test
    public void failedDownloadEndsTheUpdate() throws Exception {
        prompt();
        // Makes the test server fail requests for the APK path before the download begins.
        StubServer.fail("/contents/apk/game.apk");
        boolean[] cancelled = {false};
        // Only onUpdateCancelled is recorded; the one-element array lets the anonymous class set
        // the flag.
        UpdateManager.listener = new UpdateListener() {
            public void onNoUpdate() {}
            public void onUpdateCancelled() {
                cancelled[0] = true;
            }
            public void onUpdateFinished() {}
        };
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Uses the same 5-second polling as prompt and stops once cancellation is reported.
        for (int i = 0; i < 250 && !cancelled[0]; i++) {
            Thread.sleep(20);
            GameFixture.idle();
        }
        assertTrue(cancelled[0]);
    }
}
