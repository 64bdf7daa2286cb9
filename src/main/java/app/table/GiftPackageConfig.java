package app.table;

import app.prop.RewardType;

import java.util.HashMap;
import java.util.Map;

/**
 * A daily gift package: fixed items (prop ids or RewardType types) plus one random pick of randomItems.
 */
public class GiftPackageConfig {
    public int id;
    public Map<Integer, Integer> fixedItems = new HashMap<>();
    public Map<Integer, Integer> randomItems = new HashMap<>();

    public int getTicket() {
        // A missing entry means 0. The ticket count is stored under RewardType.RedPacket's type.
        Integer n = fixedItems.get(RewardType.RedPacket.getType());
        return n == null ? 0 : n;
    }

    public int getGold() {
        Integer n = fixedItems.get(RewardType.Gold.getType());
        return n == null ? 0 : n;
    }
}
