/*
 * Prop rows keyed by id. load clears, then refills, so only the latest table's props remain, and a
 * repeated id keeps the last row.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class PropConfigManager {
    public static PropConfigManager instance;
    public Map<Integer, PropConfig> configs = new HashMap<>();

    public static PropConfigManager getInstance() {
        if (instance == null) {
            instance = new PropConfigManager();
        }
        return instance;
    }

    /**
     * Null for an id the table lacks.
     */
    public PropConfig getConfig(int id) {
        return configs.get(id);
    }

    public void load(JSONArray rows) {
        configs.clear();
        for (PropConfig c : rows.toJavaList(PropConfig.class)) {
            configs.put(c.id, c);
        }
    }
}
