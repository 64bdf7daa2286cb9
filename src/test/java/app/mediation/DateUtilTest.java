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
public class DateUtilTest {
    @Test
    public void isTodayIsTrueForTodayOnly() {
        assertTrue(DateUtil.isToday(new Date()));
        assertFalse(DateUtil.isToday(DateUtil.addSeconds(new Date(), -24 * 3600)));
    }

    @Test
    public void splitToIntArrayParsesEachPartAndBlankGivesNone() {
        assertArrayEquals(new int[] {3, 12, 0}, DateUtil.splitToIntArray("3_12_0", "_"));
        assertEquals(0, DateUtil.splitToIntArray("", "_").length);
    }
}
