/*
 * Checks that SdkUtils reads its channel and its settings from the conf.config asset. The test
 * parses that same file from disk and compares the values.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {
    @Test
    public void channelAndSettingsComeFromConfConfig() throws Exception {
        String channel = null;
        // If several lines start with "Channel:", the last one wins. Everything after the colon is
        // kept without trimming, so it must match SdkUtils exactly.
        for (String line : Files.readAllLines(Paths.get("src/main/assets/conf.config"), StandardCharsets.UTF_8)) {
            if (line.startsWith("Channel:")) channel = line.substring("Channel:".length());
        }
        Context ctx = RuntimeEnvironment.getApplication();
        assertFalse(channel.isEmpty());
        assertEquals(channel, SdkUtils.readChannel(ctx));
        assertEquals(channel, SdkUtils.readConfig(ctx, "Channel"));
        // An unknown key yields an empty string, not null.
        assertEquals("", SdkUtils.readConfig(ctx, "NoSuchKey"));
    }
}
