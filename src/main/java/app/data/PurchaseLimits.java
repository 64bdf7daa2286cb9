/*
 * Tracks how many times the player has bought each level's shop offer per buy type today, and
 * checks those counts against the limits in the level's shop config. One shared instance holds the
 * counts map and the day stamp of the last reset. resetIfExpired clears the counts when that stamp
 * is no longer today, so callers run it before canBuy or recordPurchase. Counts are keyed by level
 * id and type index, and typeIndex, countOf and addCount all build the same key. toJson and
 * fromJson carry the map and the stamp through a fastjson object.
 */
package app.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.table.LevelRegistry;
import app.table.ShopItemConfig;
import app.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

public class PurchaseLimits {
    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    public static PurchaseLimits instance;
    /**
     * Counts only grow until resetIfExpired or fromJson changes the map.
     */
    public Map<String, Integer> purchased = new HashMap<String,Integer>();//levelId + "_" + typeIndex: count
    /**
     * Holds the DisplayUtils.today() stamp written at the last reset, and resetIfExpired tests it
     * with isToday.
     */
    public String resetKey = "";

    public static PurchaseLimits getInstance() {
        if (instance == null) {
            instance = new PurchaseLimits();
        }

        return instance;
    }

    /**
     * Both steps are needed: clearing without restamping would wipe the counts again on the next
     * call.
     */
    public final void resetIfExpired() {
        if (!DisplayUtils.isToday(resetKey)) {
            purchased.clear();
            resetKey = DisplayUtils.today();
        }
    }


    /**
     * Each map entry becomes an {id, num} object under "info", and the stamp goes under
     * "hasBuyResetTime". These are the keys fromJson reads.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        JSONObject temp;
        for (String key : purchased.keySet()) {
            temp = new JSONObject();
            temp.put("id", key);
            temp.put("num", purchased.get(key));
            array.add(temp);
        }
        json.put("info", array);
        json.put("hasBuyResetTime", resetKey);

        return json;
    }

    /**
     * An empty string leaves the state as it is. Loaded entries are merged into the existing map,
     * so a stored key overwrites a held one and other keys stay.
     */
    public void fromJson(String json) {
        if (json.equals(""))
            return;

        JSONObject object = JSON.parseObject(json);
        JSONArray array = JSON.parseArray(object.getString("info"));
        for (JSONObject temp : (Iterable<JSONObject>) (Iterable) array) {
            purchased.put(temp.getString("id"), temp.getIntValue("num"));
        }
        resetKey = object.getString("hasBuyResetTime");
    }

    /**
     * Returns false when the level has no config or the player's level is below minLevel.
     * Otherwise a limit of zero or less, or a type with no matching entry, counts as unlimited.
     */
    public boolean canBuy(int levelId, BuyType type) {
        ShopItemConfig cfg = LevelRegistry.getInstance().getLevel(levelId);

        int lv = PlayerData.getInstance().lv;

        if (cfg != null) {
            if (lv < cfg.minLevel)
                return false;
            else {
                int typeIndex = typeIndex(type);
                JSONArray types = cfg.types;
                int id;
                int limit = 0;
                // An entry whose value is -1 is keyed as 999, the ad index, and the last matching
                // entry wins. Example: types [1,2], values [5,-1], limits [3,4]: Ad matches i=1
                // with limit 4, so 3 ad buys still pass; Gold (2) matches nothing and is
                // unlimited.
                for (int i = 0; i < types.size(); i++) {
                    id = types.getIntValue(i);
                    if (cfg.values.getIntValue(i) == -1) {
                        id = 999;
                    }
                    if (typeIndex == id){
                        limit = cfg.limits.getIntValue(i);
                    }
                }
                int already = countOf(levelId, typeIndex);
                return (limit <= 0) ||
                        already < limit;
            }
        }

        return false;
    }

    /**
     * Returns 0 when the key has never been recorded.
     */
    public final int countOf(int levelId, int typeIndex) {
        String key = levelId + "_" + typeIndex;
        int c = 0;
        if (purchased.containsKey(key)) {
            c = purchased.get(key);
        }
        return c;
    }

    /**
     * The entry is seeded with 0 first, so the increment below never unboxes a missing value.
     */
    public final void addCount(int levelId, int typeIndex, int cnt) {
        String key = levelId + "_" + typeIndex;
        if (!purchased.containsKey(key)) {
            purchased.put(key, 0);
        }

        purchased.put(key, purchased.get(key) + cnt);
    }

    /**
     * Records nothing when the config is missing or the type is none of the three. The key uses
     * cfg.id together with the same indexes that typeIndex returns.
     */
    public void recordPurchase(int levelId, BuyType type, int cnt) {
        ShopItemConfig cfg = LevelRegistry.getInstance().getLevel(levelId);
        if (cfg != null) {
            if(type == BuyType.Ad){
                addCount(cfg.id, 999, cnt);
            }else if(type == BuyType.RedPackage){
                addCount(cfg.id, 1, cnt);
            }else if(type == BuyType.Gold){
                addCount(cfg.id, 2, cnt);
            }
        }
    }

    // ad purchases are counted under 999, red packages under 1, gold under 2
    public int typeIndex(BuyType type) {
        // Any other type gives 0, and no record is ever stored under 0.
        if (type == BuyType.Ad) {
            return 999;
        } else if (type == BuyType.RedPackage) {
            return 1;
        }else if (type == BuyType.Gold) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns the values entry, not limits, of the first matching index, so Ad resolves to -1
     * through the 999 remap. Returns 0 when there is no config or no match.
     */
    public int getLimit(int levelId, BuyType type) {
        ShopItemConfig cfg = LevelRegistry.getInstance().getLevel(levelId);

        if (cfg != null) {
            int typeIndex = typeIndex(type);
            JSONArray types = cfg.types;
            int id;
            int limit = 0;
            for (int i = 0; i < types.size(); i++) {
                id = types.getIntValue(i);
                limit = cfg.values.getIntValue(i);
                if (limit == -1) {
                    id = 999;
                }
                if (typeIndex == id){
                    return limit;
                }
            }
        }

        return 0;
    }

}
