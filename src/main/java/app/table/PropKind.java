package app.table;

/**
 * Guide kinds whose unlock level GuideConfigManager.getThreshold gives.
 */
public enum PropKind {
    ROCKET(1),
    BOMB(2),
    MAGIC_BUBBLE(3),
    NEW_PLAYER_TASK(4);

    /**
     * Matched against GuideConfig.type, so these values must stay equal to the table's.
     */
    public final int type;

    PropKind(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
