package app.realname;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void channelAndGameIdComeFromConfConfig() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("10001", Utils.readChannel(context));
        assertEquals("1001", Utils.readGameId(context));
    }
}
