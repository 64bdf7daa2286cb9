/*
 * Tracks one reward task per configured degree reward. A Doing task moves to Completed when
 * TaskManager's activity points for the reward's cycle reach its target, and a Completed task
 * moves to Rewarded when claimed. initData adds tasks for new config rows and then calls update;
 * resetCycle returns a cycle's tasks to Doing. toJson and fromJson save and restore the task list,
 * and a later initData fills in rows the saved list lacked.
 */
package app.task;

import app.table.DegreeRewardConfig;
import app.table.DegreeRewardConfigManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The degree rewards of every cycle, completed from TaskManager's activity points.
 */
public class DegreeRewardManager {
    public static DegreeRewardManager instance;
    public List<DegreeRewardTask> tasks = new ArrayList<>();

    public static DegreeRewardManager getInstance() {
        if (instance == null) {
            instance = new DegreeRewardManager();
        }
        return instance;
    }

    /** Adds a task for each configured reward that has none yet, then updates their states. */
    public void initData() {
        for (DegreeRewardConfig config : DegreeRewardConfigManager.getInstance().configs.values()) {
            if (find(config.id) == null) {
                DegreeRewardTask task = new DegreeRewardTask();
                task.degreeId = config.id;
                // The target is copied only when the task is created, so a task already in the
                // list keeps its stored target even if the config's need changes.
                task.targetNum = config.need;
                tasks.add(task);
            }
        }
        update();
    }

    public List<DegreeRewardTask> getSortedTasks() {
        initData();
        List<DegreeRewardTask> sorted = new ArrayList<>(tasks);
        // Smallest target first, with ties broken by degreeId.
        sorted.sort((a, b) -> a.targetNum != b.targetNum ? a.targetNum - b.targetNum : a.degreeId - b.degreeId);
        return sorted;
    }

    public void update() {
        for (DegreeRewardTask task : tasks) {
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getConfig(task.degreeId);
            // Only Doing tasks move: a target of 50 with 60 points in that cycle becomes
            // Completed, while Rewarded tasks stay as they are. Tasks whose config is gone are
            // skipped.
            if (config != null && task.state == TaskState.Doing
                    && TaskManager.getInstance().degreeOf(config.type) >= task.targetNum) {
                task.state = TaskState.Completed;
            }
        }
    }

    /** A new day or week starts its rewards over. */
    public void resetCycle(int type) {
        for (DegreeRewardTask task : tasks) {
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getConfig(task.degreeId);
            if (config != null && config.type == type) {
                // Completed and Rewarded tasks of that cycle also go back to Doing, so each reward
                // can be claimed once per cycle.
                task.state = TaskState.Doing;
            }
        }
    }

    public boolean canReceive(int degreeId) {
        DegreeRewardTask task = find(degreeId);
        return task != null && task.state == TaskState.Completed;
    }

    public boolean claimReward(int degreeId) {
        if (!canReceive(degreeId)) {
            return false;
        }
        // Once the state is Rewarded, a second claim returns false until resetCycle runs.
        find(degreeId).state = TaskState.Rewarded;
        return true;
    }

    DegreeRewardTask find(int degreeId) {
        for (DegreeRewardTask task : tasks) {
            if (task.degreeId == degreeId) {
                return task;
            }
        }
        return null;
    }

    public JSONArray toJson() {
        return (JSONArray) JSON.toJSON(tasks);
    }

    public void fromJson(JSONArray json) {
        // Replaces the whole list with the restored tasks.
        tasks = json.toJavaList(DegreeRewardTask.class);
    }
}
