package app.stats;

/**
 * What the player did on a page.
 */
public enum ActionType {
    /**
     * Constant names become part of reported event names, so renaming one changes the name the
     * server receives.
     */
    Show(0),
    Click(1);

    public final int type;

    ActionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static ActionType fromType(int type) {
        for (ActionType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return values()[0];
    }
}
