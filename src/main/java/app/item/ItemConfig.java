package app.item;

/**
 * A withdraw option: type 2 daily, 3 weekly, 6 and 7 new-player.
 */
public class ItemConfig {
    /**
     * Filled by fastjson's toJavaList through these public fields.
     */
    public int id;
    public int type;
}
