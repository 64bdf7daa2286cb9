package app.table;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Global numeric settings of the config JSON ("global": {"key": value}), read by ConfigKey type.
 */
public class GlobalConfig {
    public static GlobalConfig instance;
    /**
     * Keyed by ConfigKey type, for example POWER_COST reads key 1.
     */
    public Map<Integer, Double> values = new HashMap<>();

    public static GlobalConfig getInstance() {
        if (instance == null) {
            instance = new GlobalConfig();
        }
        return instance;
    }

    /** An unknown key reads as 0. */
    public double getValue(int key) {
        Double value = values.get(key);
        return value == null ? 0 : value;
    }

    public void load(JSONObject global) {
        values.clear();
        for (String key : global.keySet()) {
            // Keys must be decimal integers. Integer.valueOf throws NumberFormatException on any
            // other key, leaving values partly filled.
            values.put(Integer.valueOf(key), global.getDoubleValue(key));
        }
    }
}
