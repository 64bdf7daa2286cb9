package app.task;

import app.mediation.CommonUtils;
import app.table.TaskConfig;
import app.table.TaskConfigManager;

import java.util.Date;

/**
 * The progress of one task; an urgent task only counts until urgentEndTime.
 */
public class TaskItem {
    public int taskId;
    public int progress;
    public TaskState state = TaskState.Doing;
    public boolean urgent;
    public String urgentEndTime = "";

    /**
     * Used by fastjson to rebuild items from saved JSON.
     */
    public TaskItem() {
    }

    public TaskItem(int taskId) {
        this.taskId = taskId;
    }

    /** Adds n (or, as a level, raises progress to n); reaching the config's need completes the task. */
    public void advance(int n, boolean asLevel) {
        TaskConfig config = TaskConfigManager.getInstance().getConfig(taskId);
        // Unknown tasks, and tasks already Completed or Rewarded, ignore progress.
        if (config == null || state != TaskState.Doing) {
            return;
        }
        // At or after the end time nothing counts; an urgent item with no end time keeps counting.
        if (urgent && !urgentEndTime.isEmpty() && !new Date().before(CommonUtils.parseDate(urgentEndTime))) {
            return;
        }
        // For example, progress 3 with n 5 gives 5 as a level and 8 otherwise.
        progress = asLevel ? Math.max(progress, n) : progress + n;
        if (progress >= config.need) {
            state = TaskState.Completed;
        }
    }
}
