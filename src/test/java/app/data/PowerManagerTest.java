/*
 * Checks PowerManager's energy recovery and timed unlimited energy, using config loaded by
 * TestConfig.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mediation.CommonUtils;
import app.table.TestConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PowerManagerTest {
    static final long POINT = 10 * 60 * 1000L; // config: one point every 10 minutes

    @Before
    public void setUp() throws Exception {
        TestConfig.load();
    }

    @Test
    public void energyRecoversOnePointPerIntervalUpToTheCap() {
        PowerManager power = PowerManager.getInstance();
        long now = System.currentTimeMillis();
        power.energy = 20;
        // The last recovery was 3 intervals plus 1 s ago, so energy goes from 20 to 23. The spare
        // 1000 ms counts toward the next point, so at most POINT − 1000 ms remain.
        assertTrue(power.checkRefresh(now - 3 * POINT - 1000));
        assertEquals(23, power.energy);
        // the second already waited for the next point is kept
        assertTrue(power.getEnergySurplusTime() <= POINT - 1000);
        // Refreshing again from the updated lastRecoverTime finds no full interval, so it reports
        // no change.
        assertFalse(power.checkRefresh(power.lastRecoverTime));

        // 100 intervals would overshoot the cap, so energy stops at MAX_ENERGY.
        assertTrue(power.checkRefresh(now - 100 * POINT));
        assertEquals(PowerManager.MAX_ENERGY, power.energy);
        assertTrue(power.isFull());
        // A full bar reports zero time until the next point.
        assertEquals(0, power.getEnergySurplusTime());
    }

    @Test
    public void unlimitedEnergyLastsUntilItsEndTime() {
        PowerManager power = PowerManager.getInstance();
        assertFalse(power.isInfinite());
        // recoverEndTime is held as a formatted date string. An end time 15 minutes ahead counts
        // as unlimited, and the check allows over 14 minutes left for test run time.
        power.recoverEndTime = CommonUtils.formatDate(CommonUtils.addMinutes(new Date(), 15));
        assertTrue(power.isInfinite());
        assertTrue(power.getInfiniteTimeLeft() > 14 * 60 * 1000L);
        // An end time one minute past turns unlimited energy off.
        power.recoverEndTime = CommonUtils.formatDate(CommonUtils.addMinutes(new Date(), -1));
        assertFalse(power.isInfinite());
    }
}
