/*
 * Checks that DisplayUtils.isToday accepts both the day stamp from today() and the stamp from
 * now(), and that it returns false for a past day, an empty string and null.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {
    @Test
    public void isTodayAcceptsTodaysStampsOnly() {
        assertTrue(DisplayUtils.isToday(DisplayUtils.today()));
        assertTrue(DisplayUtils.isToday(DisplayUtils.now()));
        assertFalse(DisplayUtils.isToday("2000-01-01"));
        assertFalse(DisplayUtils.isToday(""));
        assertFalse(DisplayUtils.isToday(null));
    }
}
