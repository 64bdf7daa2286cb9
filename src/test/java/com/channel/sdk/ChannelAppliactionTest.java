/*
 * Checks that the running application is ChannelAppliaction, that its onCreate hands itself to
 * MiMoNewSdk, and that both SDK start-up messages are logged under the hc tag.
 */
package com.channel.sdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelAppliactionTest {
    @Test
    public void onCreateStartsTheChannelAndAdSdks() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ChannelAppliaction);
        // The SDK's context field is checked by identity, so it must be the very application
        // object.
        assertSame(app, MiMoNewSdk.context);
        // Idling the main looper first lets posted init callbacks run before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("hc").stream().anyMatch(l -> l.msg.equals("Init success")));
        assertTrue(ShadowLog.getLogsForTag("hc").stream().anyMatch(l -> l.msg.equals("mediation config init success")));
    }
}
