/*
 * Sign-in rewards, sorted by day on load so that list order follows the cycle.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class SignConfigManager {
    public static SignConfigManager instance;
    public List<SignRewardConfig> rewards = new ArrayList<>();

    public static SignConfigManager getInstance() {
        if (instance == null) {
            instance = new SignConfigManager();
        }
        return instance;
    }

    public List<SignRewardConfig> getRewards() {
        return rewards;
    }

    public void load(JSONArray rows) {
        rewards = rows.toJavaList(SignRewardConfig.class);
        // Sorts by ascending day, so rows for days 3, 1, 2 end up as 1, 2, 3. getRewards returns
        // this sorted list itself.
        rewards.sort((a, b) -> a.day - b.day);
    }
}
