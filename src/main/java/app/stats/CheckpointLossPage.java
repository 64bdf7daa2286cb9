package app.stats;

/**
 * Pages of a level the player may leave the game from.
 */
public enum CheckpointLossPage {
    /**
     * Names go into reported events: SupTicketReward sends "checkpoint_loss_SupTicketReward", so
     * renaming changes the event.
     */
    Null(0),
    SupTicketReward(1);

    public final int type;

    CheckpointLossPage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Unknown types give the first constant. */
    public static CheckpointLossPage fromType(int type) {
        for (CheckpointLossPage t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return values()[0];
    }
}
