package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * A paid product: type is a ProductType type; props are the items a gift pack grants.
 */
public class InfiniteGiftConfig {
    public int id;
    public int type;
    /**
     * ProductComparator orders by this field first, then by id when prices are equal.
     */
    public int price;
    public int diamond;
    public int bonus;
    public int firstPayBonus;
    public int durationMinutes;
    public String icon = "";
    public String image = "";
    public String name = "";
    public Map<Integer, Integer> props = new HashMap<>();
}
