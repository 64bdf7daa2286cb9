package app.table;

import app.stats.StatisticsReporter;
import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class GuideConfigManager {
    public static GuideConfigManager instance;
    /** keyed by the level the guide shows at */
    public Map<Integer, GuideConfig> guides = new HashMap<>();
    /**
     * Keyed by guide id; a later row with the same id replaces the earlier one.
     */
    public Map<Integer, GuideConfig> configs = new HashMap<>();

    public static GuideConfigManager getInstance() {
        if (instance == null) {
            instance = new GuideConfigManager();
        }
        return instance;
    }

    public GuideConfig getConfig(int id) {
        return configs.get(id);
    }

    /** The level at which the given PropKind unlocks; 0 when no guide has that kind. */
    public int getThreshold(int kind) {
        // HashMap order: if two guides share a type, which one's guideId is returned is
        // unspecified.
        for (GuideConfig c : configs.values()) {
            if (c.type == kind) {
                return c.guideId;
            }
        }
        return 0;
    }

    /** Reports the guide step reached, as the doGuide bridge call does. */
    public void triggerStep(int step) {
        StatisticsReporter.getInstance().report(step);
    }

    public void load(JSONArray rows) {
        // Both maps are cleared first so a reload keeps no rows missing from the new table.
        guides.clear();
        configs.clear();
        for (GuideConfig c : rows.toJavaList(GuideConfig.class)) {
            configs.put(c.id, c);
            guides.put(c.guideId, c);
        }
    }
}
