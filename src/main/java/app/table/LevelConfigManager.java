/*
 * Level rows keyed by stageId. load clears and refills the map, and a repeated stageId keeps the
 * last row.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LevelConfigManager {
    public static LevelConfigManager instance;
    public Map<Integer, LevelConfig> levels = new TreeMap<>();

    public static LevelConfigManager getInstance() {
        if (instance == null) {
            instance = new LevelConfigManager();
        }
        return instance;
    }

    public LevelConfig getConfig(int level) {
        // Null for a level the table lacks.
        return levels.get(level);
    }

    /** Levels in ascending order. */
    public List<LevelConfig> getLevels() {
        // Builds a fresh list in ascending stageId order from the TreeMap; changing it does not
        // change the map.
        return new ArrayList<>(levels.values());
    }

    public void load(JSONArray rows) {
        levels.clear();
        for (LevelConfig c : rows.toJavaList(LevelConfig.class)) {
            levels.put(c.stageId, c);
        }
    }
}
