package app.stats;

/**
 * Steps of playing a level; getName() is the event name sent to the server.
 */
public enum TrackEvent {
    CostStepNum(0),
    BattleBefore(1),
    Battle(2),
    UseItem(3),
    Settle(4),
    Next(5),
    GetMoreSettleReward(6);

    public final int type;

    TrackEvent(int type) {
        this.type = type;
    }

    /**
     * The constant name is the event name sent to the server, so renaming a constant changes what
     * the server receives.
     */
    public String getName() {
        return name();
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static TrackEvent fromType(int type) {
        for (TrackEvent t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return values()[0];
    }
}
