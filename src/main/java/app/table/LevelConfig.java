package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * One level of the config JSON; reward maps are keyed by prop id or RewardType type.
 */
public class LevelConfig {
    /**
     * The key in LevelConfigManager.levels; with duplicate stageIds the last row is kept.
     */
    public int stageId;
    public int unlockCount;
    public int cost;
    public int passGiftId;
    public int surprisedTicket;
    public int surprisedAdv;
    public int isGuide;
    /** 1 = a sky-fall red bag drops in this level */
    public int skyfall;
    public Map<Integer, Integer> itemRewards = new HashMap<>();
    /** star threshold -> (reward type -> count) */
    public Map<Integer, Map<Integer, Integer>> starRewards = new HashMap<>();
}
