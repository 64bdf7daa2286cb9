/*
 * Indexes star box rows two ways, grouped per star-box level and keyed by running star total, and
 * records the highest level and total seen. load rebuilds all four fields together, and getConfig
 * finds a box by its level and needStar.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StarBagConfigManager {
    public static StarBagConfigManager instance;
    /** star-box level -> its boxes in rising needStar order */
    public Map<Integer, List<StarBagConfig>> levelConfigs = new TreeMap<>();
    public int maxStarLevel;
    /** starCount -> box */
    public Map<Integer, StarBagConfig> configs = new TreeMap<>();
    public int maxKey;

    public static StarBagConfigManager getInstance() {
        if (instance == null) {
            instance = new StarBagConfigManager();
        }
        return instance;
    }

    public StarBagConfig getConfig(int level, int needStar) {
        List<StarBagConfig> list = levelConfigs.get(level);
        if (list != null) {
            for (StarBagConfig c : list) {
                // Returns the first box in the sorted list with exactly that needStar; no match,
                // or an unknown level, gives null.
                if (c.needStar == needStar) {
                    return c;
                }
            }
        }
        return null;
    }

    public void load(JSONArray rows) {
        levelConfigs.clear();
        configs.clear();
        // Both maxima reset to 0, so with no rows, or only non-positive values, they stay 0.
        maxStarLevel = 0;
        maxKey = 0;
        for (StarBagConfig c : rows.toJavaList(StarBagConfig.class)) {
            if (!levelConfigs.containsKey(c.levelId)) {
                levelConfigs.put(c.levelId, new ArrayList<StarBagConfig>());
            }
            levelConfigs.get(c.levelId).add(c);
            // A repeated starCount keeps the last row in this map, while every row stays in its
            // level list.
            configs.put(c.starCount, c);
            maxStarLevel = Math.max(maxStarLevel, c.levelId);
            maxKey = Math.max(maxKey, c.starCount);
        }
        for (List<StarBagConfig> list : levelConfigs.values()) {
            // The sort runs after all rows are added, so a level given needStar 10 and then 5 ends
            // up as 5, 10.
            list.sort((a, b) -> a.needStar - b.needStar);
        }
    }
}
