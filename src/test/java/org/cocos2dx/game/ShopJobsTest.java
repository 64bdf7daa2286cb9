/*
 * Tests the shop through the Lua calls, from the shop and recharge lists to buys paid with gold,
 * red-packet tickets, ads, diamonds or the pay SDK stub. Each test logs in, drops the
 * purchase-limit, daily-record and item caches, and applies the shop config read from
 * stubs/server/config.json, so limits and prices come from that file alone. The test server's
 * player record is kept in server so tests can set balances the server side checks. Buys settled
 * on the device and buys sent to the server's shop paths are chosen by the review state.
 */
package org.cocos2dx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.channel.sdk.ChannelSdk;
import app.config.GameConfig;
import app.data.BuyType;
import app.data.DailyRecord;
import app.data.PlayerData;
import app.game.ui.ResultDialog;
import app.prop.ItemCache;
import app.request.GameState;
import app.table.InfiniteGiftManager;
import app.table.PassLevelGiftManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import app.data.PurchaseLimits;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Issue 8: shop, recharge and buying items, from the Lua calls to the replies, the pay stand-in and the server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * The fixture user's record on the test server. Writing to it changes the balances the server
     * checks and returns.
     */
    Map<String, Object> server;

    @Before
    public void setUp() throws Exception {
        GameFixture.login();
        // Nulling these singletons makes them rebuild from the logged-in state instead of keeping
        // counts from an earlier test.
        PurchaseLimits.instance = null;
        DailyRecord.instance = null;
        ItemCache.instance = null;
        GameState.getInstance().config = JSON.parseObject(new String(
                Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8));
        GameState.getInstance().applyConfig();
        server = StubServer.player("sid" + GameFixture.USER);
        // Zeroed so each test starts with no earlier payment time; it is zeroed again before each
        // paid recharge below.
        ChannelSdk.getInstance().lastPayTime = 0;
    }

    @After
    public void tearDown() {
        // Restores the defaults the other tests expect: review state 2, and the pay result that
        // the recharge test reads as a cancel.
        GameConfig.reviewState = 2;
        MiCommplatform.payResult = -18004;
    }

    static JSONObject reply(int id) {
        return JSON.parseObject(GameFixture.await(id));
    }

    /**
     * Collects one int field per row in order. getIntValue gives 0 for a missing key, so a wrong
     * key shows up as a list of zeros.
     */
    static List<Integer> ids(JSONArray rows, String key) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            ids.add(rows.getJSONObject(i).getIntValue(key));
        }
        return ids;
    }

    /**
     * Up to 500 rounds of idle plus 20 ms, roughly 10 seconds, then asserts the condition.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            GameFixture.idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void shopListsFollowLevelRequirementAndDailyLimit() {
        PlayerData.getInstance().lv = 1;
        XXAppActivity.requestShopData(10);
        JSONObject data = reply(10).getJSONObject("data");
        // At level 1 the candy and ticket tabs list 101, 102 and 201, and the ad tab lists only
        // 202.
        assertEquals(List.of(101, 102, 201), ids(data.getJSONArray("candy"), "id"));
        assertEquals(List.of(101, 102, 201), ids(data.getJSONArray("ticket"), "id"));
        assertEquals(List.of(202), ids(data.getJSONArray("adv"), "id"));

        // level 5 unlocks 103; 203 needs 201 bought with gold, whose cap of 5 is then reached
        PlayerData.getInstance().lv = 5;
        // Recording 5 gold buys of 201 reaches its cap, which takes 201 out of the list and lets
        // 203 in.
        PurchaseLimits.getInstance().recordPurchase(201, BuyType.Gold, 5);
        XXAppActivity.requestShopData(11);
        JSONArray candy = reply(11).getJSONObject("data").getJSONArray("candy");
        assertEquals(List.of(101, 102, 103, 203), ids(candy, "id"));
        // 203, the fourth row, reports a buy limit of 2.
        assertEquals(2, candy.getJSONObject(3).getIntValue("buy_limit"));

        XXAppActivity.requestNewShopData(12);
        JSONArray list = reply(12).getJSONArray("data");
        // The new shop list keys its rows by product_id; its first row, 101, costs 10.
        assertEquals(List.of(101, 102, 103, 201), ids(list, "product_id"));
        assertEquals(10, list.getJSONObject(0).getIntValue("price"));
        assertEquals("消除一行", list.getJSONObject(0).getString("desc"));
    }

    @Test
    public void rechargeListIsSortedAndGiftDataSkipsTodaysPurchases() {
        // Reversing the gift configs checks that the reply is sorted, not returned in config
        // order.
        Collections.reverse(InfiniteGiftManager.getInstance().configs);
        DailyRecord.getInstance().firstPay.put(1, true);
        XXAppActivity.requestRechargeData(10);
        JSONArray list = reply(10).getJSONArray("data");
        assertEquals(List.of(1, 2, 11, 21, 22), ids(list, "id"));
        // With first pay marked for id 1, its reward text is "60+60", while id 2 shows "300+30".
        assertEquals("60+60", list.getJSONObject(0).getString("reward_desc"));
        assertEquals("300+30", list.getJSONObject(1).getString("reward_desc"));

        XXAppActivity.getRechargeGiftData(11, 1);
        assertEquals("best1", reply(11).getJSONObject("data").getString("icon"));
        // Once group 11 is in today's best purchases, the gift for group 1 is skipped and the call
        // fails with the unknown-product message.
        DailyRecord.getInstance().bestGroupIds.add(11);
        XXAppActivity.getRechargeGiftData(12, 1);
        assertEquals("未知的商品", reply(12).getString("message"));

        // Each call must still answer its callback with the map missing.
        XXAppActivity.mFuncIDMap = null; // calls that come before the game has made its map
        XXAppActivity.requestRechargeData(13);
        XXAppActivity.getRechargeGiftData(14, 1);
        XXAppActivity.recharge(15, 99);
        XXAppActivity.updateDiamondsEnvelopes(16);
        for (int id = 13; id <= 16; id++) {
            assertNotNull(GameFixture.await(id));
        }
    }

    @Test
    public void rechargeIsCancelledUnlessPaidAndDailyGiftOncePerDay() {
        // The default pay result counts as a cancel, so no recharge is recorded.
        XXAppActivity.recharge(10, 21);
        assertEquals("取消购买", reply(10).getString("message"));

        // A pay result of 0 completes the buy: the server gets the "gift_infinite" recharge and
        // the SDK is asked for an amount of 6.
        MiCommplatform.payResult = 0;
        ChannelSdk.getInstance().lastPayTime = 0;
        XXAppActivity.recharge(11, 21);
        JSONObject paid = reply(11);
        assertEquals(0, paid.getIntValue("code"));
        assertEquals(21, paid.getJSONObject("data").getIntValue("id"));
        assertEquals("gift_infinite", StubServer.lastRequest("/NewCrush_norb/shop/recharge").get("id"));
        assertEquals(6, MiCommplatform.getInstance().lastBuyInfo.amount);
        // After 21 is bought, the gift data for group 2 moves on to 22.
        XXAppActivity.getRechargeGiftData(12, 2);
        assertEquals(22, reply(12).getJSONObject("data").getIntValue("id"));

        ChannelSdk.getInstance().lastPayTime = 0;
        // Product 31 can be bought once a day: the first recharge succeeds, and the second fails
        // with code 1 and a toast.
        XXAppActivity.recharge(13, 31);
        assertEquals(0, reply(13).getIntValue("code"));
        XXAppActivity.recharge(14, 31);
        assertEquals(1, reply(14).getIntValue("code"));
        assertEquals("每日限购一次，今日已购买，请明天再来", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localBuysWithGoldRedPacketsAndAdsRespectDailyLimits() throws Exception {
        // Review state 0 makes these buys settle on the device; the next test leaves the default,
        // 2, and its buys go to the server.
        GameConfig.reviewState = 0;
        PlayerData.getInstance().gold = 120;
        XXAppActivity.reqBuyItem(10, BuyType.Gold.getType(), "201_1", 1);
        // 201 costs 50 gold, so 120 becomes 70. The item is granted, a save is flagged and the
        // result dialog is shown.
        assertEquals(50, reply(10).getJSONObject("data").getIntValue("consume_gold"));
        assertEquals(70, PlayerData.getInstance().gold);
        assertEquals(1, ItemCache.getInstance().getCount(201));
        assertTrue(GameState.getInstance().needSave);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResultDialog);

        // Raising the recorded count for 201 makes the next gold buy fail with the daily-limit
        // message.
        PurchaseLimits.getInstance().addCount(201, 2, 4);
        XXAppActivity.reqBuyItem(11, BuyType.Gold.getType(), "201_1", 1);
        assertEquals("今日购买次数已达上限", reply(11).getString("message"));
        // a new day: opening the shop clears the counts
        PurchaseLimits.getInstance().resetKey = "2000-01-01";
        XXAppActivity.requestShopData(12);
        XXAppActivity.reqBuyItem(13, BuyType.Gold.getType(), "201_1", 1);
        assertEquals(0, reply(13).getIntValue("code"));

        // A balance of 3 is below the price of 5. With 12 on both the device and the server, the
        // buy consumes 5, and the balance settles at 7 once the server answers.
        PlayerData.getInstance().balance = 3;
        XXAppActivity.reqBuyItem(14, BuyType.RedPackage.getType(), "201_1", 1);
        assertEquals("红包卷不足", reply(14).getString("message"));
        PlayerData.getInstance().balance = 12;
        server.put("redbagNum", 12);
        XXAppActivity.reqBuyItem(15, BuyType.RedPackage.getType(), "201_1", 1);
        assertEquals(5, reply(15).getJSONObject("data").getIntValue("consume_ticket"));
        waitFor(() -> PlayerData.getInstance().balance == 7);

        // An ad buy of 202 grants one item and records one purchase under 202.
        XXAppActivity.reqBuyItem(16, BuyType.Ad.getType(), "202_1", 1);
        assertEquals(0, reply(16).getIntValue("code"));
        assertEquals(1, ItemCache.getInstance().getCount(202));
        assertEquals(1, PurchaseLimits.getInstance().countOf(202, 999));
    }

    @Test
    public void serverBuysWithGoldDiamondsAndPassLevelGift() throws Exception {
        PlayerData.getInstance().gold = 100;
        // The server is sent a cost of 50. The gold then becomes 950, the balance the server
        // returns, not 100 minus 50.
        XXAppActivity.reqBuyItem(10, BuyType.Gold.getType(), "201_1", 1);
        assertEquals(0, reply(10).getIntValue("code"));
        assertEquals("50", StubServer.lastRequest("/NewCrush_norb/shop/cost").get("value"));
        waitFor(() -> PlayerData.getInstance().gold == 950);

        PlayerData.getInstance().diamond = 50;
        XXAppActivity.reqBuyItem(11, BuyType.Diamond.getType(), "101_1", 3);
        assertEquals(0, reply(11).getIntValue("code"));
        assertEquals(1, ItemCache.getInstance().getCount(101));
        // The diamond count falls from 50 to 40 only after the server answers.
        waitFor(() -> PlayerData.getInstance().diamond == 40);

        // Package "1_1" brings 101 to 3 and adds two of 102, and the diamonds fall to 20.
        XXAppActivity.reqBuyItem(12, BuyType.Diamond.getType(), "1_1", 5);
        assertEquals(0, reply(12).getIntValue("code"));
        assertEquals(3, ItemCache.getInstance().getCount(101));
        assertEquals(2, ItemCache.getInstance().getCount(102));
        waitFor(() -> PlayerData.getInstance().diamond == 20);
        // With no diamonds left on the server, the server refuses the buy and the reply carries
        // the retry message.
        server.put("diamond", 0);
        XXAppActivity.reqBuyItem(13, BuyType.Diamond.getType(), "1_1", 5);
        assertEquals("购买失败，请重试", reply(13).getString("message"));

        JSONObject data = new JSONObject();
        // Pass-level gift 2 is sold for 500 gold. A null gift still writes a gift object, with id
        // 0.
        XXAppActivity.passLevelGiftJson(PassLevelGiftManager.getInstance().giftMap.get(2), data);
        assertEquals(BuyType.Gold.getType(), data.getJSONObject("gift").getIntValue("buyType"));
        assertEquals(500, data.getJSONObject("gift").getIntValue("price"));
        XXAppActivity.passLevelGiftJson(null, data);
        assertEquals(0, data.getJSONObject("gift").getIntValue("id"));
    }
}
