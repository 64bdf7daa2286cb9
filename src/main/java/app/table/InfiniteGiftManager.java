/*
 * Holds the paid product rows as a list in table order. load swaps in a new list, getList hands
 * out that same list, and getGiftList filters it down to gift packs by ProductType.
 */
package app.table;

import app.data.ProductType;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class InfiniteGiftManager {
    public static InfiniteGiftManager instance;
    public List<InfiniteGiftConfig> configs = new ArrayList<>();

    public static InfiniteGiftManager getInstance() {
        if (instance == null) {
            instance = new InfiniteGiftManager();
        }
        return instance;
    }

    public List<InfiniteGiftConfig> getList() {
        return configs;
    }

    /** The gift packs, in table order. */
    public List<InfiniteGiftConfig> getGiftList() {
        List<InfiniteGiftConfig> gifts = new ArrayList<>();
        for (InfiniteGiftConfig c : configs) {
            // Each stored type goes through ProductType.fromType. A new list is built on each
            // call, so callers may change it without touching configs.
            if (ProductType.fromType(c.type) == ProductType.Gift) {
                gifts.add(c);
            }
        }
        return gifts;
    }

    public void load(JSONArray rows) {
        configs = rows.toJavaList(InfiniteGiftConfig.class);
    }
}
