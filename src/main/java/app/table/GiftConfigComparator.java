package app.table;

import java.util.Comparator;

/**
 * Orders the recharge list: by product type, then by price, then by id.
 */
public class GiftConfigComparator implements Comparator<InfiniteGiftConfig> {
    public final InfiniteGiftManager manager;

    public GiftConfigComparator(InfiniteGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(InfiniteGiftConfig a, InfiniteGiftConfig b) {
        // Integer.compare avoids the overflow a subtraction could hit; equal types defer to
        // ProductComparator.
        if (a.type != b.type) {
            return Integer.compare(a.type, b.type);
        }
        return new ProductComparator().compare(a, b);
    }
}
