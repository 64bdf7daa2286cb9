package app.stats;

/**
 * Where an ad or page shows (the page type Lua reports).
 */
public enum AdType {
    /**
     * Names are sent in event names, for example Sign with Click sends "Sign_Click". The numbers
     * must match those Lua reports.
     */
    Null(0),
    Sign(1),
    DailyGift(2),
    DailyTask(3),
    WeekTask(4),
    NewPlayerDailyTask(5),
    Energy(6),
    Recharge(7),
    Shop(8),
    Lottery(9),
    BattleBefore(10),
    Battle(11),
    SkyfallHongbao(12),
    SupTicketReward(13),
    Revive(14),
    Settle(15);

    public final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static AdType fromType(int type) {
        for (AdType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        // Unknown page types map to Null.
        return values()[0];
    }
}
