package app.stats;

/**
 * Where the player came to a level from.
 */
public enum ReportFromType {
    /**
     * Unknown types fall back to BattleBefore, a real page rather than a Null entry. Names are
     * sent as "from_" plus the name.
     */
    BattleBefore(0),
    Battle(1),
    Settle(2);

    public final int type;

    ReportFromType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static ReportFromType fromType(int type) {
        for (ReportFromType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return values()[0];
    }
}
