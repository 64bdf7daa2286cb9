package app.table;

import app.request.GameState;
import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The daily gift packages, read from the current config JSON when constructed.
 */
public class GiftPackageConfigManager {
    public static GiftPackageConfigManager instance;
    public Map<Integer, GiftPackageConfig> configs = new HashMap<>();

    /**
     * The table is read once, at construction, so later config changes are seen only by a newly
     * built manager.
     */
    public GiftPackageConfigManager() {
        JSONArray rows = GameState.getInstance().rows("giftPackages");
        for (GiftPackageConfig c : rows.toJavaList(GiftPackageConfig.class)) {
            configs.put(c.id, c);
        }
    }
}
