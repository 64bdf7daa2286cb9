package app.table;

/**
 * One prop of the config JSON; type is an ItemType type, duration is in minutes (0 = untimed).
 */
public class PropConfig {
    public int id;
    public int type;
    public int value;
    /**
     * For example, 60 means the prop lasts one hour.
     */
    public int duration;
    public String name = "";
    public String desc = "";
    public String adId = "";

    public String getDesc() {
        return desc;
    }
}
