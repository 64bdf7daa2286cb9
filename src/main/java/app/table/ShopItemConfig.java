package app.table;

import com.alibaba.fastjson.JSONArray;

/**
 * A shop row with per-currency columns: types[i] is the purchase kind (1 red packet, 2 gold), values[i] its price
 * (-1 = watch a video), limits[i] the daily cap (0 or less = none). limitType is a product that must be bought first (-1 = none).
 */
public class ShopItemConfig {
    public int productId;
    public int id;
    public int minLevel;
    public int itemId;
    public int itemNum;
    /**
     * Stays -1 when the row omits it.
     */
    public int limitType = -1;
    public String name = "";
    /**
     * types, values and limits are parallel: index i of each describes the same currency.
     */
    public JSONArray types = new JSONArray();
    public JSONArray values = new JSONArray();
    public JSONArray limits = new JSONArray();

    public String getName() {
        return name;
    }
}
