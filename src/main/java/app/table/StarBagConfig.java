package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * A star box: levelId/needStar place it in the star-box levels, starCount is the running star total it opens at.
 */
public class StarBagConfig {
    public int id;
    public int levelId;
    public int needStar;
    /**
     * The key in StarBagConfigManager.configs; boxes sharing a starCount keep only the last one.
     */
    public int starCount;
    public int taskId;
    public int gold;
    public int ticket;
    public Map<Integer, Integer> props = new HashMap<>();

    public int getTaskId() {
        return taskId;
    }

    public int getGold() {
        return gold;
    }

    public int getTicket() {
        return ticket;
    }
}
