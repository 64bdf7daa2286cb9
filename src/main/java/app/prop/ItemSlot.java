/*
 * Holds one item's count, its per-unit expiry times in epoch milliseconds, and a shared
 * infinite-use end time that starts at 0.
 */
package app.prop;

import java.util.ArrayList;
import java.util.List;

public class ItemSlot {
    public int itemId;
    public int itemNum;
    public List<Long> endTimeList;
    public long infiniteUseEndTime;

    public ItemSlot(int id, int num) {
        this.endTimeList = new ArrayList<Long>();
        this.infiniteUseEndTime = 0;
        this.itemId = id;
        this.itemNum = num;
    }

}
