package app.table;

/**
 * Cost and granted steps of the n-th revive.
 */
public class ReviveConfig {
    public int diamondCost;
    /**
     * Steps granted by a diamond revive; goldStep is the same for gold.
     */
    public int diamondStep;
    public int goldCost;
    public int goldStep;
}
