package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * A reward for reaching `need` activity points in a TaskCycle (type); taskId is the server's id of the reward.
 */
public class DegreeRewardConfig {
    public int id;
    /**
     * Matched against TaskCycle types; getCurrent picks the NewPlayer one.
     */
    public int type;
    public int taskId;
    public int need;
    public int cashReward;
    public int gold;
    public int ticket;
    public Map<Integer, Integer> props = new HashMap<>();
    /**
     * There is no copying getter, so changes made through this field change the table entry.
     */
    public Map<Integer, Integer> degreeItems = new HashMap<>();

    public int getGold() {
        return gold;
    }

    public int getTicket() {
        return ticket;
    }

    /** A copy, so doubling a reward does not change the table. */
    public Map<Integer, Integer> getProps() {
        return new HashMap<>(props);
    }
}
