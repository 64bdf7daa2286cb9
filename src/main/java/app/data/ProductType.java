package app.data;

/**
 * Kinds of paid products; unknown types give Null.
 */
public enum ProductType {
    BestGroup(1),
    Gift(2),
    DailyGift(3),
    Null(-1);

    public final int type;

    ProductType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Unknown numbers give Null rather than null. For example, 3 gives DailyGift and 7 gives Null.
     */
    public static ProductType fromType(int type) {
        for (ProductType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return Null;
    }
}
