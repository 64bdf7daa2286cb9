/*
 * Checks CommonUtils' date and string helpers.
 */
package app.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void isTodayIsTrueForTodayOnly() {
        assertTrue(CommonUtils.isToday(new Date()));
        // A time exactly 24 hours earlier already counts as not today.
        assertFalse(CommonUtils.isToday(CommonUtils.addSeconds(new Date(), -24 * 3600)));
    }

    @Test
    public void splitToIntArrayParsesEachPartAndBlankGivesNone() {
        assertArrayEquals(new int[] {3, 12, 0}, CommonUtils.splitToIntArray("3_12_0", "_"));
        // An empty string yields a zero-length array, not {0}.
        assertEquals(0, CommonUtils.splitToIntArray("", "_").length);
    }
}
