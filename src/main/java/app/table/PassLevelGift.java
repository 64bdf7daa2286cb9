package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * A gift offered after a level; bought with diamonds (price) or, when goldPrice > 0, with gold.
 */
public class PassLevelGift {
    public int id;
    public String icon = "";
    public int price;
    /**
     * At 0 or less, the gift can only be bought with diamonds.
     */
    public int goldPrice;
    /**
     * Item id -> count.
     */
    public Map<Integer, Integer> items = new HashMap<>();

    public int getPrice() {
        return price;
    }

    public int getGoldPrice() {
        return goldPrice;
    }
}
