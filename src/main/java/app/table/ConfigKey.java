package app.table;

/**
 * Keys of the global settings table.
 */
public enum ConfigKey {
    /**
     * type is the numeric key that GlobalConfig.getValue looks up.
     */
    POWER_COST(1),
    LEVEL_MAX(2),
    POWER_RECOVER_MINUTES(3);

    public final int type;

    ConfigKey(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
