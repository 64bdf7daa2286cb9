/*
 * Checks SignInManager: signing a day grants its configured reward and marks it signed. A status
 * update then offers one make-up day, and a saved signCount sets the cycle position when the state
 * is restored through toJson and fromJson.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import app.prop.ItemCache;
import app.table.TestConfig;
import com.alibaba.fastjson.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInManagerTest {
    @Before
    public void setUp() throws Exception {
        TestConfig.load();
    }

    @Test
    public void signingInGrantsTheDaysRewardAndOffersOneMakeUpDay() {
        SignInManager sign = SignInManager.getInstance();
        // With currentDay at 4, signIn(0) signs day 4.
        sign.currentDay = 4;
        JSONObject reply = sign.signIn(0);
        // day 4: 200 gold and one rocket
        assertEquals(200, reply.getJSONObject("data").getIntValue("gold"));
        // Item 101 is the rocket from the day-4 reward.
        assertEquals(1, ItemCache.getInstance().getCount(101));
        assertEquals(1, sign.getDay(4).isSign);

        // After the update, only day 1 is offered as a make-up day and day 2 is not, with
        // lastSignedDay at 1.
        sign.updateDayStatus();
        assertEquals(1, sign.getDay(1).isSupplement);
        assertEquals(0, sign.getDay(2).isSupplement);
        assertEquals(1, sign.lastSignedDay);
    }

    @Test
    public void theCyclePositionFollowsTheSignCount() {
        SignInManager sign = SignInManager.getInstance();
        JSONObject save = sign.toJson();
        // The state is round-tripped with only signCount changed: 9 gives signCycleIndex -2, and 0
        // gives -1.
        save.put("signCount", 9);
        sign.fromJson(save.toJSONString());
        assertEquals(-2, sign.signCycleIndex);
        save.put("signCount", 0);
        sign.fromJson(save.toJSONString());
        assertEquals(-1, sign.signCycleIndex);
    }
}
