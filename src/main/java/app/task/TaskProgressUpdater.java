/*
 * Feeds one game event value into every task of all three lists whose config counts that
 * condition. PassCheckpoint raises progress to the value as a level; every other condition adds
 * the value.
 */
package app.task;

import app.table.TaskConfig;
import app.table.TaskConfigManager;

/**
 * Feeds game events into every running task that counts them.
 */
public class TaskProgressUpdater {
    public static TaskProgressUpdater instance;

    public static TaskProgressUpdater getInstance() {
        if (instance == null) {
            instance = new TaskProgressUpdater();
        }
        return instance;
    }

    public void updateProgressByCondition(TaskCondition condition, int value) {
        // allTasks runs the day and week rollover before any progress is added.
        for (TaskItem item : TaskManager.getInstance().allTasks()) {
            TaskConfig config = TaskConfigManager.getInstance().getConfig(item.taskId);
            if (config != null && config.condition == condition.getType()) {
                item.advance(value, condition == TaskCondition.PassCheckpoint);
            }
        }
    }
}
