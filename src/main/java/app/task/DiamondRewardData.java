package app.task;

/**
 * Whether the new-player diamond reward was received.
 */
public class DiamondRewardData {
    public static DiamondRewardData instance;
    /**
     * Starts false for a new instance.
     */
    public boolean degreeRewardReceived;

    public static DiamondRewardData getInstance() {
        if (instance == null) {
            instance = new DiamondRewardData();
        }
        return instance;
    }
}
