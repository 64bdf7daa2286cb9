/*
 * Keeps degree reward rows keyed by id, in ascending order. load clears the map before filling it,
 * so a reload drops rows that are no longer present, and a repeated id keeps the last row.
 */
package app.table;

import app.task.TaskCycle;
import com.alibaba.fastjson.JSONArray;

import java.util.Map;
import java.util.TreeMap;

public class DegreeRewardConfigManager {
    public static DegreeRewardConfigManager instance;
    public Map<Integer, DegreeRewardConfig> configs = new TreeMap<>();

    public static DegreeRewardConfigManager getInstance() {
        if (instance == null) {
            instance = new DegreeRewardConfigManager();
        }
        return instance;
    }

    public DegreeRewardConfig getConfig(int id) {
        return configs.get(id);
    }

    /** The new-player degree reward; null when the table has none. */
    public DegreeRewardConfig getCurrent() {
        // The TreeMap yields ascending ids, so when there are several new-player rows, the one
        // with the lowest id is returned.
        for (DegreeRewardConfig c : configs.values()) {
            if (c.type == TaskCycle.NewPlayer.getType()) {
                return c;
            }
        }
        return null;
    }

    public void load(JSONArray rows) {
        configs.clear();
        for (DegreeRewardConfig c : rows.toJavaList(DegreeRewardConfig.class)) {
            configs.put(c.id, c);
        }
    }
}
