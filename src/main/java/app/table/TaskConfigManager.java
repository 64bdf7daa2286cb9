/*
 * Task rows keyed by id in ascending order, plus the new-player tasks grouped by their day in
 * levelTasks. load clears and rebuilds both together.
 */
package app.table;

import app.task.TaskCycle;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TaskConfigManager {
    public static TaskConfigManager instance;
    public Map<Integer, TaskConfig> configs = new TreeMap<>();
    /** new-player tasks by day */
    public Map<Integer, List<TaskConfig>> levelTasks = new TreeMap<>();

    public static TaskConfigManager getInstance() {
        if (instance == null) {
            instance = new TaskConfigManager();
        }
        return instance;
    }

    public TaskConfig getConfig(int id) {
        return configs.get(id);
    }

    public void load(JSONArray rows) {
        configs.clear();
        levelTasks.clear();
        for (TaskConfig c : rows.toJavaList(TaskConfig.class)) {
            // A repeated id keeps the last row in configs, but each copy of a new-player row still
            // goes into its day list.
            configs.put(c.id, c);
            // Only rows whose type is the new-player cycle join levelTasks, and they keep table
            // order within each day.
            if (c.type == TaskCycle.NewPlayer.getType()) {
                if (!levelTasks.containsKey(c.level)) {
                    levelTasks.put(c.level, new ArrayList<TaskConfig>());
                }
                levelTasks.get(c.level).add(c);
            }
        }
    }
}
