/*
 * Holds chapter rows keyed by chapterId in a TreeMap, so they are iterated in ascending chapterId
 * order; load replaces them all, and getByLevel picks the chapter a player level has reached.
 */
package app.table;

import com.alibaba.fastjson.JSONArray;

import java.util.Map;
import java.util.TreeMap;

public class ChapterConfigManager {
    public static ChapterConfigManager instance;
    public Map<Integer, ChapterConfig> configs = new TreeMap<>();

    public static ChapterConfigManager getInstance() {
        if (instance == null) {
            instance = new ChapterConfigManager();
        }
        return instance;
    }

    /** The last chapter whose required level the given level has reached; null below the first. */
    public ChapterConfig getByLevel(int level) {
        ChapterConfig found = null;
        for (ChapterConfig c : configs.values()) {
            // A later match overwrites an earlier one, so the result is the highest chapterId
            // reached. For example, chapters 1 (required 1) and 2 (required 20) give chapter 1 at
            // level 15 and chapter 2 at level 20.
            if (c.requiredLevel <= level) {
                found = c;
            }
        }
        return found;
    }

    public void load(JSONArray rows) {
        configs.clear();
        for (ChapterConfig c : rows.toJavaList(ChapterConfig.class)) {
            configs.put(c.chapterId, c);
        }
    }
}
