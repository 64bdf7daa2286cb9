/*
 * Keeps the player's item inventory as slots keyed by item id, shared through one instance.
 * addItem raises a slot's count and then branches on the item's configured type. Infinite power
 * stretches the power recovery end time and removes the added units again. Infinite bomb and magic
 * block stretch the slot's single infinite-use end time. Other timed items get one expiry
 * timestamp per unit. consume trims counts and timestamps and drops empty slots. toJson writes the
 * slots, fromJson rebuilds them through addItem, and getInfiniteTimeLeft sums the remaining
 * infinite time.
 */
package app.prop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.table.GuideConfigManager;
import app.table.PropConfig;
import app.table.PropConfigManager;
import app.table.PropKind;
import app.data.PlayerData;
import app.data.PowerManager;
import app.mediation.CommonUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ItemCache {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    public static ItemCache instance;

    //key id  value道具槽
    public Map<Integer, ItemSlot> items = new HashMap<Integer, ItemSlot>();

    public static ItemCache getInstance() {
        if (instance == null) {
            instance = new ItemCache();
        }
        return instance;
    }

    /**
     * An unknown id is ignored. When the count reaches zero or below, the whole slot is removed,
     * along with its infinite-use end time.
     */
    public void consume(int itemId, int num) {

        if (!items.containsKey(itemId))
            return;

        ItemSlot slot = items.get(itemId);
        int left = slot.itemNum - num;

        // Keeps the last `left` timestamps, which drops the earliest-added ones. Example: itemNum
        // 3, times [t1,t2,t3], num 1 → left 2, and the list becomes [t2,t3].
        if (left > 0) {
            if (slot.endTimeList.size() > 0)
                slot.endTimeList = slot.endTimeList.subList(Math.max(0, slot.endTimeList.size() - left), slot.endTimeList.size());

            slot.itemNum = left;
            items.put(itemId, slot);
        } else {
            items.remove(itemId);
        }
    }

    /**
     * Returns 0 for an item that has no slot.
     */
    public int getCount(int itemId) {
        return items.containsKey(itemId) ? items.get(itemId).itemNum : 0;
    }

    //刷新剩余道具时间
    public void refreshEndTimes() {
        // Picks one slot by the player's level against the guide thresholds. The rocket equality
        // test runs first, then the below-bomb test, then the below-magic-bubble test. Any other
        // level, or an id with no slot, gives no slot.
        ItemSlot slot;
        if (PlayerData.getInstance().lv == GuideConfigManager.getInstance().getThreshold(PropKind.ROCKET.getType())) {
            slot = items.get(111);
        } else if (PlayerData.getInstance().lv < GuideConfigManager.getInstance().getThreshold(PropKind.BOMB.getType())){
            //炸弹新手引导期间
            slot = items.get(112);
        } else if (PlayerData.getInstance().lv < GuideConfigManager.getInstance().getThreshold(PropKind.MAGIC_BUBBLE.getType())) {
            //魔法方块新手引导期间
            slot = items.get(113);
        } else {
            slot = null;
        }

        if (slot == null)
            return;
        PropConfig config = PropConfigManager.getInstance().getConfig(slot.itemId);
        // Each held unit gets a fresh end time of now plus the duration, which replaces all stored
        // times.
        if (config != null && config.duration > 0) {
            slot.endTimeList.clear();
            for (int i = 0; i < slot.itemNum; i++) {
                slot.endTimeList.add(CommonUtils.addMinutes(new Date(), config.duration).getTime());
            }
        }
    }

    public void addItem(int itemId, int num) {

        // A missing slot is created at count 0 so the increment below always finds one.
        if (!items.containsKey(itemId)) {
            ItemSlot slot = new ItemSlot(itemId, 0);
            items.put(itemId, slot);
        }
        ItemSlot slot = items.get(itemId);
        slot.itemNum = slot.itemNum + num;
        items.put(itemId, slot);

        // With no config, only the count changes and no timing is applied.
        PropConfig config = PropConfigManager.getInstance().configs.get(itemId);
        if (config != null) {
            ItemType itemType = ItemType.fromType(config.type);
            switch (itemType) {
                // The recovery end is extended once by the duration, from its current value if one
                // exists or from now otherwise. The consume call then takes back the num units
                // just added, so this item never stays in the inventory.
                case InfinitePower:
                    if (PowerManager.getInstance().hasRecoverTime()) {
                        Date recoverEndTime = CommonUtils.parseDate(PowerManager.getInstance().recoverEndTime);
                        PowerManager.getInstance().recoverEndTime =
                                CommonUtils.formatDate(CommonUtils.addMinutes(recoverEndTime, config.duration));
                    } else {
                        PowerManager.getInstance().recoverEndTime =
                                CommonUtils.formatDate(CommonUtils.addMinutes(new Date(), config.duration));
                    }
                    this.consume(itemId, num);
                    break;
                // Both types keep one shared end time per slot instead of per-unit times, while
                // the count still grows.
                case InfiniteBomb:
                case InfiniteMagicBlock:
                    // No running period (zero or an end already past) starts from now; otherwise
                    // the new time stacks onto the stored end, e.g. duration 60 and num 2 adds 120.
                    if (slot.infiniteUseEndTime <= System.currentTimeMillis()) {
                        slot.infiniteUseEndTime = CommonUtils.addMinutes(new Date(), config.duration * num).getTime();
                    } else {
                        slot.infiniteUseEndTime = CommonUtils.addMinutes(new Date(slot.infiniteUseEndTime), config.duration * num).getTime();
                    }
                    break;
                default:
                    // A duration of zero or less adds no expiry entries. Example: duration 30 and
                    // num 2 append two entries, each now plus 30 minutes.
                    if (config.duration > 0) {
                        for (int i = 0; i < num; i++) {
                            slot.endTimeList.add(CommonUtils.addMinutes(new Date(), config.duration).getTime());
                        }
                    }
                    break;
            }
        }
    }

    public ItemSlot getItem(int itemId) {
        return items.get(itemId);
    }

    /**
     * The end times are written as stored, under the same keys that fromJson reads back.
     */
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        for (Integer id : items.keySet()) {
            JSONObject itemSlot = new JSONObject();
            itemSlot.put("itemId", id);
            itemSlot.put("itemNum", items.get(id).itemNum);
            itemSlot.put("endTimeList", items.get(id).endTimeList);
            itemSlot.put("infiniteUseEndTime", items.get(id).infiniteUseEndTime);
            array.add(itemSlot);
        }
        result.put("info", array);
        return result;
    }

    /**
     * A null map is ignored, and each entry goes through addItem with all of its type-specific
     * effects.
     */
    public void addItems(Map<Integer, Integer> itemList) {
        if (itemList == null)
            return;
        for (int id : itemList.keySet()) {
            addItem(id, itemList.get(id));
        }
    }

    public int getInfiniteTimeLeft(int type) {

        int infiniteTimeLeft = 0;

        // Type 101 always reports 0 without scanning the slots.
        if (type == 101) {
            return infiniteTimeLeft;
        } else {
            // type 103 counts the infinite magic block, any other the infinite bomb
            int itemType = ItemType.InfiniteBomb.getType();
            if (type == 103) {
                itemType = ItemType.InfiniteMagicBlock.getType();
            }

            // Adds the seconds left across every slot whose config type matches. Slots with no end
            // time set, or a non-positive result from secondsBetween, add nothing.
            for (ItemSlot slot : items.values()) {
                PropConfig config = PropConfigManager.getInstance().getConfig(slot.itemId);
                if (config != null && config.type == itemType) {
                    if (slot.infiniteUseEndTime > 0) {
                        long leftTime = CommonUtils.secondsBetween(new Date(slot.infiniteUseEndTime), new Date());
                        if (leftTime > 0)
                            infiniteTimeLeft += leftTime;
                    }
                }
            }

            return infiniteTimeLeft;
        }
    }

    /**
     * Rebuilds slots through addItem, so counts add to existing ones; stored times replace the
     * fresh ones that addItem gives timed items.
     */
    public void fromJson(String message) {
        JSONObject object = JSON.parseObject(message);
        JSONArray array = JSON.parseArray(object.getString("info"));
        for (JSONObject slot : (Iterable<JSONObject>) (Iterable) array) {

            int id = slot.getIntValue("itemId");
            int num = slot.getIntValue("itemNum");

            addItem(id, num);

            ItemSlot itemSlot = items.get(id);
            // The slot can be absent here because addItem hands infinite power straight back
            // through consume, which removes a slot left at zero.
            if (itemSlot == null) {
                continue;
            }
            // The list is cleared only when the key is present, and a null or empty stored array
            // leaves it empty.
            if (slot.containsKey("endTimeList")) {
                JSONArray endTimeArray = JSON.parseArray(slot.getString("endTimeList"));
                itemSlot.endTimeList.clear();
                if (endTimeArray != null && endTimeArray.size() > 0) {
                    for (int i = 0; i < endTimeArray.size(); i++) {
                        itemSlot.endTimeList.add(endTimeArray.getLongValue(i));
                    }
                }
            }

            if (slot.containsKey("infiniteUseEndTime")) {
                // The stored value overwrites the extension that addItem just computed.
                itemSlot.infiniteUseEndTime = slot.getLongValue("infiniteUseEndTime");
            }
        }
    }


}
