package app.table;

/**
 * The tables of the config JSON that the older login screens require before they start the game: the downloaded
 * config must stamp each one (but Null) as "config_&lt;name&gt;".
 */
public enum ConfigType {
    Null("null"),
    Global("global"),
    Levels("levels"),
    Props("props"),
    Tasks("tasks"),
    Shop("shop"),
    Sign("sign");

    /**
     * The lowercase table name used in the "config_" stamp, not the constant name.
     */
    public final String name;

    ConfigType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
