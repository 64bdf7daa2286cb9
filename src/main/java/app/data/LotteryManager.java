/*
 * Keeps the daily lottery state as a singleton. load takes the number of draws per day and the
 * prop weights from a config object. checkReset gives back the used draws when the day changes.
 * getDrawPropId picks a prop with a chance proportional to its weight. toJson saves only the day
 * stamps and counters; times and weights come from load.
 */
package app.data;

import app.util.DisplayUtils;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * The daily lottery: `times` draws a day, each drawing a prop by weight from the config ("lottery").
 */
public class LotteryManager {
    public static LotteryManager instance;
    /** the day the lottery page was last opened */
    public String lastDay = "";
    public int spinCount;
    public String resetDay = "";
    public int usedTimes;
    public int times;
    /** prop id -> weight */
    public Map<Integer, Integer> weights = new TreeMap<>();
    public Random random = new Random();

    public static LotteryManager getInstance() {
        if (instance == null) {
            instance = new LotteryManager();
        }
        return instance;
    }

    /** A new day gives back every draw. */
    public void checkReset() {
        if (!DisplayUtils.isToday(resetDay)) {
            resetDay = DisplayUtils.today();
            usedTimes = 0;
            spinCount = 0;
        }
    }

    public int getSurplusTimes() {
        checkReset();
        // Clamped at 0 so the count never goes negative. For example, times 3 and usedTimes 5 give
        // 0.
        return Math.max(0, times - usedTimes);
    }

    public void consume(int n) {
        // Checks neither the day nor the remaining count; the daily reset happens in
        // getSurplusTimes.
        usedTimes += n;
    }

    /** A prop id drawn by weight; 0 when the table is empty. */
    public int getDrawPropId() {
        int total = 0;
        for (int w : weights.values()) {
            total += w;
        }
        if (total <= 0) {
            return 0;
        }
        // For weights {1:2, 2:5, 3:3} the total is 10 and pick is 0 to 9. With pick 6, subtracting
        // 2 leaves 4 and subtracting 5 leaves -1, so prop 2 wins. Each id wins with chance
        // weight/total.
        int pick = random.nextInt(total);
        for (Map.Entry<Integer, Integer> e : weights.entrySet()) {
            pick -= e.getValue();
            if (pick < 0) {
                return e.getKey();
            }
        }
        // Not reached when the total is positive, because subtracting every weight leaves pick
        // minus total, which is below zero.
        return 0;
    }

    public void load(JSONObject lottery) {
        times = lottery.getIntValue("times");
        // Cleared first, so props removed from the config do not keep their old weights.
        weights.clear();
        JSONObject props = lottery.getJSONObject("props");
        for (String key : props.keySet()) {
            weights.put(Integer.valueOf(key), props.getIntValue(key));
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("lastDay", lastDay);
        json.put("spinCount", spinCount);
        json.put("resetDay", resetDay);
        json.put("usedTimes", usedTimes);
        return json;
    }

    public void fromJson(JSONObject json) {
        lastDay = json.getString("lastDay");
        spinCount = json.getIntValue("spinCount");
        resetDay = json.getString("resetDay");
        usedTimes = json.getIntValue("usedTimes");
    }
}
