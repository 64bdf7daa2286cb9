/*
 * Channel-paid products keyed by their numeric id. load clears the map before filling it, so a
 * reload drops old rows, and a repeated id keeps the last one.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class ShopProductManager {
    public static ShopProductManager instance;
    public Map<Integer, ShopProduct> configs = new HashMap<>();

    public static ShopProductManager getInstance() {
        if (instance == null) {
            instance = new ShopProductManager();
        }
        return instance;
    }

    public void load(JSONArray rows) {
        configs.clear();
        for (ShopProduct c : rows.toJavaList(ShopProduct.class)) {
            configs.put(c.id, c);
        }
    }
}
