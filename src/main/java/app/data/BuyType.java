/*
 * Maps the integer payment-type codes to enum constants and back again, with Null (-1) as the
 * fallback for any unknown code.
 */
package app.data;

/**
 * How a purchase is paid; unknown types give Null.
 */
public enum BuyType {
    Gold(1),
    RedPackage(2),
    Ad(3),
    Diamond(4),
    Money(5),
    Null(-1);

    public final int type;

    BuyType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans every constant in turn; for example, 3 gives Ad, and 0 or 7 give Null, so callers get
     * Null rather than an exception.
     */
    public static BuyType fromType(int type) {
        for (BuyType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return Null;
    }
}
