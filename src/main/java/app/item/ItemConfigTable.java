/*
 * A lazily created shared table that maps each withdraw option's id to its ItemConfig. load
 * empties the table first, so each call replaces the whole set; when two rows share an id, the
 * later row wins.
 */
package app.item;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The withdraw options of the config JSON ("withdrawItems"), by id.
 */
public class ItemConfigTable {
    public static ItemConfigTable instance;
    public Map<Integer, ItemConfig> items = new HashMap<>();

    public static ItemConfigTable getInstance() {
        if (instance == null) {
            instance = new ItemConfigTable();
        }
        return instance;
    }

    public void load(JSONArray rows) {
        items.clear();
        for (ItemConfig c : rows.toJavaList(ItemConfig.class)) {
            items.put(c.id, c);
        }
    }
}
