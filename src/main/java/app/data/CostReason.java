package app.data;

/**
 * Why currency is spent on the server.
 */
public enum CostReason {
    /**
     * Each reason carries a fixed number, and getType returns it.
     */
    Revive(1),
    Energy(2),
    InBattle(3),
    PassLevelGift(4);

    public final int type;

    CostReason(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
