/*
 * Keeps the player's daily, week and new-player task lists and the points earned in each cycle, in
 * one shared instance. The daily and week lists are rebuilt lazily: every getter that reads them
 * first compares the stored day or week stamp with now. When the stamp has changed, it rebuilds
 * that list from the configs of that cycle, zeroes its points and resets that cycle's degree
 * rewards. New-player tasks are only added by initNewPlayerTasks and addUrgentTasks, and replaced
 * by fromJson. Progress arrives through addProgress or allTasks, and claimReward turns a completed
 * task into points.
 */
package app.task;

import app.data.PlayerData;
import app.mediation.CommonUtils;
import app.table.DegreeRewardConfig;
import app.table.DegreeRewardConfigManager;
import app.table.TaskConfig;
import app.table.TaskConfigManager;
import app.util.DisplayUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Daily tasks (renewed each day), week tasks (renewed each week) and new-player tasks (one set per new-player day),
 * with the activity points (degree) earned by claiming them.
 */
public class TaskManager {
    public static TaskManager instance;
    public List<TaskItem> dailyTasks = new ArrayList<>();
    public List<TaskItem> weekTasks = new ArrayList<>();
    /**
     * Keyed by task id so each task is added at most once; the LinkedHashMap keeps insertion
     * order, which getNewPlayerTasks and toJson follow.
     */
    public Map<Integer, TaskItem> newPlayerTasks = new LinkedHashMap<>();
    /**
     * Day stamp from DisplayUtils.today(); until it matches today, the first read of the daily
     * list rebuilds it.
     */
    public String taskDay = "";
    /**
     * Week stamp from weekOf, compared by plain equality.
     */
    public String taskWeek = "";
    /**
     * Points earned by claiming tasks; dailyDegree and weekDegree drop to 0 when their list is
     * rebuilt, while newPlayerDegree changes only through claims and fromJson.
     */
    public int dailyDegree;
    public int weekDegree;
    public int newPlayerDegree;

    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    /**
     * Key of week-based year and week number with Monday as first day, so the key changes each
     * Monday; a Monday and the following Sunday share one key. Week-based year keeps the days of a
     * week that spans New Year under one key.
     */
    static String weekOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        return c.getWeekYear() + "-" + c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * New items with progress 0 and state Doing, one for each config whose type equals the cycle's
     * number, in the order of configs.values().
     */
    List<TaskItem> itemsOf(TaskCycle cycle) {
        List<TaskItem> items = new ArrayList<>();
        for (TaskConfig config : TaskConfigManager.getInstance().configs.values()) {
            if (config.type == cycle.getType()) {
                items.add(new TaskItem(config.id));
            }
        }
        return items;
    }

    /** On a new day the daily tasks, their points and the daily degree rewards start over. */
    public void initDailyTasks() {
        // Runs only when the stored day is not today; the rebuild also drops the old list's
        // progress and any completed but unclaimed tasks.
        if (!DisplayUtils.isToday(taskDay)) {
            taskDay = DisplayUtils.today();
            dailyTasks = itemsOf(TaskCycle.Day);
            dailyDegree = 0;
            // Day degree rewards are reset in the same step, so their state matches a dailyDegree
            // of 0.
            DegreeRewardManager.getInstance().resetCycle(TaskCycle.Day.getType());
        }
    }

    /**
     * Same lazy reset as initDailyTasks, keyed by the week stamp.
     */
    public void initWeekTasks() {
        String week = weekOf(new Date());
        if (!week.equals(taskWeek)) {
            taskWeek = week;
            weekTasks = itemsOf(TaskCycle.Week);
            weekDegree = 0;
            DegreeRewardManager.getInstance().resetCycle(TaskCycle.Week.getType());
        }
    }

    /**
     * A list returned before a day change is the old one; the rebuild replaces the list rather
     * than clearing it.
     */
    public List<TaskItem> getDailyTasks() {
        initDailyTasks();
        return dailyTasks;
    }

    public List<TaskItem> getWeekTasks() {
        initWeekTasks();
        return weekTasks;
    }

    /**
     * A copy of the map's values in insertion order; changing it adds or removes no tasks, though
     * its items are the stored ones.
     */
    public List<TaskItem> getNewPlayerTasks() {
        return new ArrayList<>(newPlayerTasks.values());
    }

    /**
     * Going through both getters lets any progress event trigger the day or week rollover first,
     * so progress lands on the current lists.
     */
    List<TaskItem> allTasks() {
        List<TaskItem> all = new ArrayList<>(getDailyTasks());
        all.addAll(getWeekTasks());
        all.addAll(newPlayerTasks.values());
        return all;
    }

    /**
     * Linear search over all three lists; returns the first match, or null when the id is in none
     * of them.
     */
    TaskItem find(int taskId) {
        for (TaskItem item : allTasks()) {
            if (item.taskId == taskId) {
                return item;
            }
        }
        return null;
    }

    /** The non-urgent tasks of a new-player day. */
    public void initNewPlayerTasks(int level) {
        // levelTasks maps a new-player day to its configs; a day with no entry adds nothing.
        List<TaskConfig> configs = TaskConfigManager.getInstance().levelTasks.get(level);
        if (configs == null) {
            return;
        }
        for (TaskConfig config : configs) {
            // Skipping ids already present keeps their progress when the same day is initialised
            // again, as happens on each midnight check.
            if (config.urgent <= 0 && !newPlayerTasks.containsKey(config.id)) {
                newPlayerTasks.put(config.id, new TaskItem(config.id));
            }
        }
    }

    /** The urgent tasks of a day already reached, each with its countdown starting now. */
    public void addUrgentTasks(int level) {
        List<TaskConfig> configs = TaskConfigManager.getInstance().levelTasks.get(level);
        // Also adds nothing for a day past PlayerData.newPlayerTaskDay.
        if (configs == null || level > PlayerData.getInstance().newPlayerTaskDay) {
            return;
        }
        for (TaskConfig config : configs) {
            if (config.urgent > 0 && !newPlayerTasks.containsKey(config.id)) {
                TaskItem item = new TaskItem(config.id);
                item.urgent = true;
                // Deadline is now plus config.urgent minutes, kept as a formatted string that
                // TaskItem.advance parses; e.g. urgent 30 set at 10:00 stops counting at 10:30.
                item.urgentEndTime = CommonUtils.formatDate(CommonUtils.addMinutes(new Date(), config.urgent));
                newPlayerTasks.put(config.id, item);
            }
        }
    }

    /**
     * Counts only the tasks already added for that day, not all those configured; tasks whose
     * config is missing are skipped.
     */
    public int countTasksOfLevel(int level) {
        int count = 0;
        for (TaskItem item : newPlayerTasks.values()) {
            TaskConfig config = TaskConfigManager.getInstance().getConfig(item.taskId);
            if (config != null && config.level == level) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds n to one task by id whatever its condition; advance ignores it unless the task is still
     * Doing.
     */
    public void addProgress(int taskId, int n) {
        TaskItem item = find(taskId);
        if (item != null) {
            item.advance(n, false);
        }
    }

    public boolean canReceive(int taskId) {
        TaskItem item = find(taskId);
        return item != null && item.state == TaskState.Completed;
    }

    /** Marks a completed task rewarded and adds its points to its cycle; false when not claimable. */
    public boolean claimReward(int taskId) {
        // canReceive also runs the rollover, so a daily task completed yesterday is no longer
        // claimable once the list is rebuilt.
        if (!canReceive(taskId)) {
            return false;
        }
        find(taskId).state = TaskState.Rewarded;
        TaskConfig config = TaskConfigManager.getInstance().getConfig(taskId);
        // Points go to the cycle of the config's type; any type other than day or week counts as
        // new-player.
        if (config.type == TaskCycle.Day.getType()) {
            dailyDegree += config.degree;
        } else if (config.type == TaskCycle.Week.getType()) {
            weekDegree += config.degree;
        } else {
            newPlayerDegree += config.degree;
        }
        // Lets DegreeRewardManager re-check its rewards against the new totals.
        DegreeRewardManager.getInstance().initData();
        return true;
    }

    /**
     * Takes a TaskCycle type number: 1 gives dailyDegree, 2 gives weekDegree, and any other number
     * gives newPlayerDegree.
     */
    public int degreeOf(int cycle) {
        if (cycle == TaskCycle.Day.getType()) {
            return dailyDegree;
        }
        return cycle == TaskCycle.Week.getType() ? weekDegree : newPlayerDegree;
    }

    public int countRewardedDailyTasks() {
        int count = 0;
        for (TaskItem item : getDailyTasks()) {
            if (item.state == TaskState.Rewarded) {
                count++;
            }
        }
        return count;
    }

    /**
     * Points the list would give if every task were claimed; a task without a config adds 0.
     */
    int degreeSum(List<TaskItem> items) {
        int sum = 0;
        for (TaskItem item : items) {
            TaskConfig config = TaskConfigManager.getInstance().getConfig(item.taskId);
            sum += config == null ? 0 : config.degree;
        }
        return sum;
    }

    public int getDailyRewardTotal() {
        return degreeSum(getDailyTasks());
    }

    public int getWeekRewardTotal() {
        return degreeSum(getWeekTasks());
    }

    public int getNewPlayerRewardTotal() {
        return degreeSum(getNewPlayerTasks());
    }

    /**
     * True for a Completed but unclaimed task in the list, or a Completed degree reward of the
     * same cycle; Rewarded items do not count.
     */
    boolean hasClaimable(List<TaskItem> items, TaskCycle cycle) {
        for (TaskItem item : items) {
            if (item.state == TaskState.Completed) {
                return true;
            }
        }
        for (DegreeRewardTask task : DegreeRewardManager.getInstance().tasks) {
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getConfig(task.degreeId);
            if (task.state == TaskState.Completed && config != null && config.type == cycle.getType()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRedDot() {
        return hasClaimable(getDailyTasks(), TaskCycle.Day);
    }

    public boolean hasCompletedWeekTask() {
        return hasClaimable(getWeekTasks(), TaskCycle.Week);
    }

    /** One flag per new-player day: a task of that day can be claimed. */
    public JSONArray getDayRedDots() {
        JSONArray dots = new JSONArray();
        // One flag per key of levelTasks, in that map's key order, so an index of the array is a
        // position, not a day number.
        for (Integer day : TaskConfigManager.getInstance().levelTasks.keySet()) {
            boolean red = false;
            for (TaskItem item : newPlayerTasks.values()) {
                TaskConfig config = TaskConfigManager.getInstance().getConfig(item.taskId);
                // The |= keeps the flag on once any task of that day is Completed; Rewarded tasks
                // leave it off.
                red |= config != null && config.level == day && item.state == TaskState.Completed;
            }
            dots.add(red);
        }
        return dots;
    }

    /**
     * Reads the fields directly, so saving does not trigger the day or week rollover; fastjson
     * writes each TaskItem from its public fields.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("taskDay", taskDay);
        json.put("taskWeek", taskWeek);
        json.put("dailyDegree", dailyDegree);
        json.put("weekDegree", weekDegree);
        json.put("newPlayerDegree", newPlayerDegree);
        json.put("daily", JSON.toJSON(dailyTasks));
        json.put("week", JSON.toJSON(weekTasks));
        json.put("newPlayer", JSON.toJSON(new ArrayList<>(newPlayerTasks.values())));
        return json;
    }

    /**
     * Restores what toJson wrote; the next getter still compares the restored stamps with now, so
     * an old save rolls over on its first read.
     */
    public void fromJson(JSONObject json) {
        taskDay = json.getString("taskDay");
        taskWeek = json.getString("taskWeek");
        dailyDegree = json.getIntValue("dailyDegree");
        weekDegree = json.getIntValue("weekDegree");
        newPlayerDegree = json.getIntValue("newPlayerDegree");
        dailyTasks = json.getJSONArray("daily").toJavaList(TaskItem.class);
        weekTasks = json.getJSONArray("week").toJavaList(TaskItem.class);
        // Cleared first so that only the saved new-player tasks remain, keyed again by taskId.
        newPlayerTasks.clear();
        for (TaskItem item : json.getJSONArray("newPlayer").toJavaList(TaskItem.class)) {
            newPlayerTasks.put(item.taskId, item);
        }
    }
}
