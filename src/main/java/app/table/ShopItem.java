package app.table;

/**
 * A battle prop sold before a level: price in the currency of buyType (a BuyType type).
 */
public class ShopItem {
    public int id;
    /**
     * Charged in the currency named by buyType.
     */
    public int price;
    public int buyType;
}
