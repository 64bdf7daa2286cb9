package app.stats;

/**
 * Where a reward was granted from.
 */
public enum RewardSource {
    /**
     * Reported as "reward_" plus the name, for example "reward_SupTicketReward". Unknown types map
     * to Null.
     */
    Null(0),
    SupTicketReward(1);

    public final int type;

    RewardSource(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static RewardSource fromType(int type) {
        for (RewardSource t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return values()[0];
    }
}
