/*
 * Tests that the scheduled job starts DaemonService, and that the service posts a notification
 * with the title and text the job put in its intent.
 */
package com.jallatro.tools.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScheduleServiceTest {
    @Test
    public void jobStartsDaemonServiceWhichPostsTheNotification() {
        // Running AsyncTask work inline keeps the job's background step on the test thread, so its
        // effects are visible right away.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ScheduleService job = Robolectric.setupService(ScheduleService.class);
        // A true return from onStartJob means work goes on after it returns, so the test then
        // checks that the job is marked finished.
        assertTrue(job.onStartJob(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(job).getIsJobFinished());

        Intent started = shadowOf(job).getNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        // The service is created from the started intent and given a start command with flags 0
        // and start id 1.
        Robolectric.buildService(DaemonService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) job.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1001);
        assertEquals(started.getStringExtra("msgTitle"), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(started.getStringExtra("msgContent"), shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
