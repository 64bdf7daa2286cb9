package app.table;

/**
 * A battle prop and its two ways to buy it (BuyType types and prices).
 */
public class PropDetail {
    public int id;
    public int buyType;
    public int buyNeedValue;
    /**
     * The second purchase option, read the same way as buyType and buyNeedValue.
     */
    public int buyType2;
    public int buyNeedValue2;
}
