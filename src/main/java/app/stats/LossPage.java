package app.stats;

/**
 * Pages outside levels the player may leave the game from.
 */
public enum LossPage {
    /**
     * This is the only constant, so fromType returns Null for every input.
     */
    Null(0);

    public final int type;

    LossPage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static LossPage fromType(int type) {
        for (LossPage t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return values()[0];
    }
}
