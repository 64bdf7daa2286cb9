/*
 * Tracks star box progress as a level, a star count and a map from each box's required stars to
 * its StarBoxStatus. resetBox loads a level's boxes from StarBagConfigManager as uncompleted.
 * fromJson resets at starBoxLevel when there is no saved data and otherwise restores every field.
 * toJson writes the same fields back, with the status map nested as a JSON string.
 */
package app.data;

import app.table.StarBagConfig;
import app.table.StarBagConfigManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarBoxManager {
    public static StarBoxManager instance;
    public int starBoxLevel = 1;  //同时 也是 配置的 index
    public int currentStar = 0;
    public int lastChangeBeforeStar = 0;

    public Map<Integer, StarBoxStatus> boxStatusMap = new HashMap<>();

    public static StarBoxManager getInstance() {
        if (instance == null) {
            instance = new StarBoxManager();
        }
        return instance;
    }

    /**
     * Adds an UnCompleted entry for each box of the level, keyed by its needStar, without clearing
     * the map. Thresholds shared with the new level are overwritten and others stay.
     * lastChangeBeforeStar is zeroed only when the level has configs.
     */
    public void resetBox(int index) {
        // Indexes above the highest configured level are ignored, so the map keeps its current
        // statuses.
        if (index > StarBagConfigManager.getInstance().maxStarLevel) {
            return;
        }
        List<StarBagConfig> configs = StarBagConfigManager.getInstance().levelConfigs.get(index);
        if (configs == null) {
            return;
        }
        for (StarBagConfig config : configs) {
            boxStatusMap.put(config.needStar, StarBoxStatus.UnCompleted);
        }
        lastChangeBeforeStar = 0;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("starBoxLevel", starBoxLevel);
        json.put("currentStar", currentStar);
        json.put("lastChangeBeforeStar", lastChangeBeforeStar);
        JSONArray array = new JSONArray();
        for (Integer key : boxStatusMap.keySet()) {
            JSONObject object = new JSONObject();
            object.put("num", key);
            object.put("status", boxStatusMap.get(key).getStatus());
            array.add(object);
        }
        // Status data is stored as a JSON string rather than an array; fromJson parses it back
        // with parseArray.
        json.put("statusData", array.toJSONString());
        return json;
    }

    /**
     * Returns the needStar key of a Completed box, taking the first one met in HashMap iteration
     * order, or 0 when none is completed.
     */
    public int getCompletedLevel(){
        for (Integer key : boxStatusMap.keySet()) {
            if(boxStatusMap.get(key) == StarBoxStatus.Completed){
                return key;
            }
        }
        return 0;
    }

    public void fromJson(String json) {
        if (json == null) {
            // With no saved data, the boxes for the current starBoxLevel (1 by default) start
            // uncompleted.
            resetBox(starBoxLevel);
        } else {
            JSONObject object = JSON.parseObject(json);
            starBoxLevel = object.getIntValue("starBoxLevel");
            currentStar = object.getIntValue("currentStar");
            lastChangeBeforeStar = object.getIntValue("lastChangeBeforeStar");
            JSONArray array = JSON.parseArray(object.getString("statusData"));
            for (int i = 0; i < array.size(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Entries are merged into the existing map, and an unknown status code becomes
                // StarBoxStatus.Null.
                boxStatusMap.put(o.getIntValue("num"), StarBoxStatus.fromStatus(o.getIntValue("status")));
            }
        }
    }
}
