/*
 * Checks PurchaseLimits' daily per-item caps and its level gate. Config is loaded fresh and the
 * player is set to level 1 before each test.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.table.TestConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseLimitsTest {
    @Before
    public void setUp() throws Exception {
        TestConfig.load();
        // Level 1 is what makes item 203 unbuyable in the level test.
        PlayerData.getInstance().lv = 1;
    }

    @Test
    public void dailyCapStopsPurchasesUntilTheNextDay() {
        PurchaseLimits limits = PurchaseLimits.getInstance();
        limits.resetIfExpired();
        // item 201: 50 gold, at most 5 a day
        assertEquals(50, limits.getLimit(201, BuyType.Gold));
        for (int i = 0; i < 5; i++) {
            assertTrue(limits.canBuy(201, BuyType.Gold));
            limits.recordPurchase(201, BuyType.Gold, 1);
        }
        // The sixth gold purchase is refused, but the count is kept per buy type, so RedPackage
        // still works.
        assertFalse(limits.canBuy(201, BuyType.Gold));
        assertTrue(limits.canBuy(201, BuyType.RedPackage));

        // Setting a past resetKey makes resetIfExpired treat the counts as stale and clear them.
        limits.resetKey = "2000-01-01";
        limits.resetIfExpired();
        assertTrue(limits.canBuy(201, BuyType.Gold));
    }

    @Test
    public void itemsAboveThePlayersLevelCannotBeBought() {
        assertFalse(PurchaseLimits.getInstance().canBuy(203, BuyType.Gold));
    }
}
