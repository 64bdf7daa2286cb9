package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * The reward of one day (1..7) of the sign-in cycle.
 */
public class SignRewardConfig {
    public int day;
    public int goldAmount;
    public int ticket;
    /**
     * Item id -> count, granted together with the gold and the ticket.
     */
    public Map<Integer, Integer> items = new HashMap<>();

    public int getGold() {
        return goldAmount;
    }

    public int getTicket() {
        return ticket;
    }

    public Map<Integer, Integer> getItems() {
        return items;
    }
}
