package app.data;

/**
 * The sky-fall red bag of one level.
 */
public class RedBagState {
    /**
     * The level this bag belongs to, also its key in StageCache.redBags.
     */
    public int stage;
    public boolean opened;
}
