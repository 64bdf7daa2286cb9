/*
 * Reads the revive settings object: four limit counts, plus a per-revive cost list whose position
 * is the revive number minus one.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReviveConfigManager {
    public static ReviveConfigManager instance;
    public int maxDiamondTimes;
    public int maxGoldTimes;
    public int baseCount;
    public int extraCount;
    public List<ReviveConfig> configs = new ArrayList<>();

    public static ReviveConfigManager getInstance() {
        if (instance == null) {
            instance = new ReviveConfigManager();
        }
        return instance;
    }

    /** The config of the n-th revive, 1-based; null outside the table. */
    public ReviveConfig getReviveConfig(int n) {
        // With three rows, n=1 gives configs.get(0) and n=3 gives the last row; n=0 or n=4 give
        // null.
        return n >= 1 && n <= configs.size() ? configs.get(n - 1) : null;
    }

    public void load(JSONObject revive) {
        // getIntValue gives 0 for a missing key, so an absent limit reads as zero.
        maxDiamondTimes = revive.getIntValue("maxDiamondTimes");
        maxGoldTimes = revive.getIntValue("maxGoldTimes");
        baseCount = revive.getIntValue("baseCount");
        extraCount = revive.getIntValue("extraCount");
        JSONArray rows = revive.getJSONArray("list");
        // A missing "list" yields an empty list, and getReviveConfig then returns null for every
        // n.
        configs = rows == null ? new ArrayList<ReviveConfig>() : rows.toJavaList(ReviveConfig.class);
    }
}
