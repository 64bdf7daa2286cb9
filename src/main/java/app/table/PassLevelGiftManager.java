/*
 * Post-level gifts keyed by id. load clears the map first, so a reload leaves only the new rows,
 * and a repeated id keeps the last one.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class PassLevelGiftManager {
    public static PassLevelGiftManager instance;
    public Map<Integer, PassLevelGift> giftMap = new HashMap<>();

    public static PassLevelGiftManager getInstance() {
        if (instance == null) {
            instance = new PassLevelGiftManager();
        }
        return instance;
    }

    public void load(JSONArray rows) {
        giftMap.clear();
        for (PassLevelGift c : rows.toJavaList(PassLevelGift.class)) {
            giftMap.put(c.id, c);
        }
    }
}
