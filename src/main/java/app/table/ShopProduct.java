package app.table;

/**
 * A channel-paid product: price in yuan, productId is the channel's product code.
 */
public class ShopProduct {
    public int id;
    public int type;
    public int purchaseLimit;
    /**
     * In whole yuan, so 6 means six yuan.
     */
    public int price;
    public String productId = "";
    public String productName = "";
}
