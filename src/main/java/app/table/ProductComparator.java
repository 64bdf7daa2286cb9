/*
 * Compares paid products for sorting: price 6 comes before 30, and equal prices fall back to the
 * lower id first.
 */
package app.table;

import java.util.Comparator;

/**
 * Cheapest product first, then by id.
 */
public class ProductComparator implements Comparator<InfiniteGiftConfig> {
    @Override
    public int compare(InfiniteGiftConfig a, InfiniteGiftConfig b) {
        return a.price != b.price ? Integer.compare(a.price, b.price) : Integer.compare(a.id, b.id);
    }
}
