/*
 * Keeps shop rows both as a list in table order and as a map by productId. load rebuilds both
 * together, so they always describe the same rows.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop rows with their purchase limits.
 */
public class LevelRegistry {
    public static LevelRegistry instance;
    public List<ShopItemConfig> configs = new ArrayList<>();
    /** productId -> row */
    public Map<Integer, ShopItemConfig> itemMap = new HashMap<>();

    public static LevelRegistry getInstance() {
        if (instance == null) {
            instance = new LevelRegistry();
        }
        return instance;
    }

    public List<ShopItemConfig> getConfigs() {
        return configs;
    }

    /** The row whose id is the given item id; null when none. */
    public ShopItemConfig getLevel(int id) {
        // A linear scan that matches on id, not productId; when ids repeat, the first row in table
        // order wins.
        for (ShopItemConfig c : configs) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public void load(JSONArray rows) {
        configs = rows.toJavaList(ShopItemConfig.class);
        itemMap.clear();
        for (ShopItemConfig c : configs) {
            // A repeated productId keeps the last row in the map, while the list keeps both rows.
            itemMap.put(c.productId, c);
        }
    }
}
