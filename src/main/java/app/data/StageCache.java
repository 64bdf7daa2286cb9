/*
 * Keeps the player's level progress as a singleton. It holds one StageData per played level, keyed
 * by level id, and one RedBagState for each level the level table marks as sky-fall. createStage
 * builds a record and registers the bag but does not store the record; saveStage does that. The
 * star totals and the red-bag check read these maps. toJson and fromJson save and restore stages,
 * bags and failCount.
 */
package app.data;

import app.table.LevelConfig;
import app.table.LevelConfigManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Played levels with their best stars, the sky-fall red bags and the per-level counters.
 */
public class StageCache {
    public static StageCache instance;
    /**
     * A TreeMap keeps the levels ascending, so getStages and toJson list them in level order.
     */
    public Map<Integer, StageData> stages = new TreeMap<>();
    /**
     * Keyed by the level the bag belongs to; fromJson rebuilds the keys from each bag's stage
     * field.
     */
    public Map<Integer, RedBagState> redBags = new HashMap<>();
    /** props picked before a level, consumed when it starts */
    public List<Integer> pendingProps = new ArrayList<>();
    public int failCount;
    /**
     * Not written by toJson, so it is not restored on load.
     */
    public int currentStage;

    public static StageCache getInstance() {
        if (instance == null) {
            instance = new StageCache();
        }
        return instance;
    }

    /** A new record; a sky-fall level also gets its unopened red bag. */
    public StageData createStage(int level, int star) {
        StageData stage = new StageData();
        stage.id = level;
        stage.bestStar = star;
        LevelConfig config = LevelConfigManager.getInstance().getConfig(level);
        // A bag is only added when the level has none, so recreating a level's record keeps the
        // state of a bag that was already opened.
        if (config != null && config.skyfall == 1 && !redBags.containsKey(level)) {
            RedBagState bag = new RedBagState();
            bag.stage = level;
            redBags.put(level, bag);
        }
        return stage;
    }

    public void saveStage(StageData stage) {
        // Replaces any earlier record with the same id, so the caller must carry the best star
        // forward itself.
        stages.put(stage.id, stage);
    }

    public List<StageData> getStages() {
        // Returns a copy, so callers can change the list without touching the map.
        return new ArrayList<>(stages.values());
    }

    public int getBestStars(int level) {
        StageData stage = stages.get(level);
        return stage == null ? 0 : stage.bestStar;
    }

    public int getMaxStar(int level) {
        return getBestStars(level);
    }

    public int getTotalStar() {
        int total = 0;
        for (StageData stage : stages.values()) {
            total += stage.bestStar;
        }
        return total;
    }

    public void setCurrentStage(int level) {
        currentStage = level;
    }

    /** A sky-fall level whose red bag has not been opened yet. */
    public boolean isSkyfallHongbaoLevel(int level) {
        LevelConfig config = LevelConfigManager.getInstance().getConfig(level);
        RedBagState bag = redBags.get(level);
        // A missing bag counts as unopened: a sky-fall level with no bag returns true, and a level
        // whose bag is opened returns false.
        return config != null && config.skyfall == 1 && (bag == null || !bag.opened);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("stages", new ArrayList<>(stages.values()));
        json.put("redBags", new ArrayList<>(redBags.values()));
        json.put("failCount", failCount);
        return json;
    }

    public void fromJson(JSONObject json) {
        // Both maps are cleared first, so entries missing from the saved JSON do not survive the
        // load.
        stages.clear();
        redBags.clear();
        for (StageData stage : JSON.parseArray(json.getString("stages"), StageData.class)) {
            stages.put(stage.id, stage);
        }
        // Keyed by bag.stage, the same key createStage uses.
        for (RedBagState bag : JSON.parseArray(json.getString("redBags"), RedBagState.class)) {
            redBags.put(bag.stage, bag);
        }
        failCount = json.getIntValue("failCount");
    }
}
