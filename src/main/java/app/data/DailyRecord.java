/*
 * Holds the player's per-day purchase record as a lazily created singleton. refresh compares the
 * stored day with today. On a new day it empties the three daily id lists and zeroes
 * PowerManager's daily video counters. hasInfiniteGift and hasGreatGift check the gift tables
 * against those lists. toJson and fromJson save and restore every field through fastjson. firstPay
 * and lastBuyTime are not touched by the daily reset.
 */
package app.data;

import app.table.InfiniteGiftConfig;
import app.table.InfiniteGiftManager;
import app.util.DisplayUtils;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What was bought today (cleared on a new day, with the day's energy counters), first-pay flags and the last daily-gift purchase.
 */
public class DailyRecord {
    public static DailyRecord instance;
    public String day = "";
    public List<Integer> purchasedGifts = new ArrayList<>();
    public List<Integer> bestGroupIds = new ArrayList<>();
    public List<Integer> giftIds = new ArrayList<>();
    /** product id -> the first-pay bonus still applies */
    public Map<Integer, Boolean> firstPay = new HashMap<>();
    public long lastBuyTime;

    public static DailyRecord getInstance() {
        if (instance == null) {
            instance = new DailyRecord();
        }
        return instance;
    }

    public void refresh() {
        // The new day is stamped before the lists are cleared, so a second call on the same day
        // changes nothing.
        if (!DisplayUtils.isToday(day)) {
            day = DisplayUtils.today();
            purchasedGifts.clear();
            bestGroupIds.clear();
            giftIds.clear();
            // The energy-refill and unlimited-energy video counts are daily limits, so they are
            // reset here together with this record.
            PowerManager.getInstance().currentAdvEnergy = 0;
            PowerManager.getInstance().unlimitedTimes = 0;
        }
    }

    /** A gift pack not bought today exists. */
    public boolean hasInfiniteGift() {
        // Reads purchasedGifts as it stands, with no refresh first, unlike hasGreatGift.
        for (InfiniteGiftConfig c : InfiniteGiftManager.getInstance().getGiftList()) {
            if (!purchasedGifts.contains(c.id)) {
                return true;
            }
        }
        return false;
    }

    /** A best-group product not bought today exists. */
    public boolean hasGreatGift() {
        refresh();
        for (InfiniteGiftConfig c : InfiniteGiftManager.getInstance().getList()) {
            // Only configs whose type maps to BestGroup count. For example, a type-1 config with
            // id 5 that is not in bestGroupIds makes this return true.
            if (ProductType.fromType(c.type) == ProductType.BestGroup && !bestGroupIds.contains(c.id)) {
                return true;
            }
        }
        return false;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("day", day);
        json.put("purchasedGifts", purchasedGifts);
        json.put("bestGroupIds", bestGroupIds);
        json.put("giftIds", giftIds);
        JSONObject pay = new JSONObject();
        // JSON object keys are strings, so each integer product id is written as its decimal text
        // and parsed back with Integer.valueOf in fromJson.
        for (Integer id : firstPay.keySet()) {
            pay.put(String.valueOf(id), firstPay.get(id));
        }
        json.put("firstPay", pay);
        json.put("lastBuyTime", lastBuyTime);
        return json;
    }

    public void fromJson(JSONObject json) {
        day = json.getString("day");
        // Each list is replaced by a new list built from the JSON, not merged with the current
        // contents.
        purchasedGifts = json.getJSONArray("purchasedGifts").toJavaList(Integer.class);
        bestGroupIds = json.getJSONArray("bestGroupIds").toJavaList(Integer.class);
        giftIds = json.getJSONArray("giftIds").toJavaList(Integer.class);
        // A fresh map, so ids present before loading do not linger.
        firstPay = new HashMap<>();
        JSONObject pay = json.getJSONObject("firstPay");
        for (String key : pay.keySet()) {
            firstPay.put(Integer.valueOf(key), pay.getBooleanValue(key));
        }
        lastBuyTime = json.getLongValue("lastBuyTime");
    }
}
