package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * A task: type is a TaskCycle type, condition a TaskCondition type, need the progress to reach;
 * level is the new-player day of a new-player task, urgent its countdown in minutes (0 = not urgent).
 */
public class TaskConfig {
    public int id;
    public String name = "";
    public int need;
    /**
     * Activity points added to the task's cycle when it is claimed.
     */
    public int degree;
    /**
     * Only grouped into levelTasks when type is NewPlayer.
     */
    public int level;
    public int type;
    public int condition;
    public int urgent;
    public int gold;
    public int ticket;
    public Map<Integer, Integer> props = new HashMap<>();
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
