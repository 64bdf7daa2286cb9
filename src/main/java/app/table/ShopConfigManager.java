/*
 * Keeps the pre-level shop items in table order. load replaces the list object, and getItems hands
 * out that list itself rather than a copy.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ShopConfigManager {
    public static ShopConfigManager instance;
    public List<ShopItem> items = new ArrayList<>();

    public static ShopConfigManager getInstance() {
        if (instance == null) {
            instance = new ShopConfigManager();
        }
        return instance;
    }

    public List<ShopItem> getItems() {
        return items;
    }

    public void load(JSONArray rows) {
        items = rows.toJavaList(ShopItem.class);
    }
}
