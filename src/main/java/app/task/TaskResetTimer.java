package app.task;

import app.data.PlayerData;
import app.table.TaskConfigManager;

import java.util.Calendar;
import java.util.Date;

/**
 * The new-player period: one day of tasks per calendar day since PlayerData.newPlayerTaskStartTime,
 * ending after the last configured day.
 */
public class TaskResetTimer {
    public static TaskResetTimer instance;
    /** the next midnight, when the next new-player day begins */
    public Date resetTime = nextMidnight(new Date());

    public static TaskResetTimer getInstance() {
        if (instance == null) {
            instance = new TaskResetTimer();
        }
        return instance;
    }

    /**
     * Same day at 00:00:00.000 in the default time zone.
     */
    static Calendar midnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Always the following day, even from a time already at midnight: 00:00 on the 5th gives 00:00
     * on the 6th.
     */
    static Date nextMidnight(Date date) {
        Calendar c = midnight(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** The new-player period starts now, on day 1. */
    public void initTimes() {
        resetTime = nextMidnight(new Date());
        PlayerData.getInstance().newPlayerTaskDay = 1;
    }

    /** Sets the new-player day from the start time; past the last configured day the period ends. */
    public void countPassedDays() {
        PlayerData player = PlayerData.getInstance();
        Calendar start = midnight(new Date(player.newPlayerTaskStartTime));
        Calendar today = midnight(new Date());
        int days = 0;
        // Counts calendar days between the two midnights. A start time in the future leaves days
        // at 0, so the day is 1. Example: started yesterday at 23:59, so days is 1 and
        // newPlayerTaskDay is 2.
        while (start.before(today)) {
            start.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        player.newPlayerTaskDay = days + 1;
        // With no levelTasks keys, lastDay stays 0, so any day ends the period.
        int lastDay = 0;
        for (Integer day : TaskConfigManager.getInstance().levelTasks.keySet()) {
            lastDay = Math.max(lastDay, day);
        }
        if (player.newPlayerTaskDay > lastDay) {
            player.isNewPlayerTaskEnd = true;
        }
    }

    /** At midnight the tasks of the new day are added. */
    public void checkAndUpdateReset() {
        // resetTime moves to the next midnight before the tasks are added. Several missed
        // midnights still give one call, with newPlayerTaskDay as it stands.
        if (!new Date().before(resetTime)) {
            resetTime = nextMidnight(new Date());
            TaskManager.getInstance().initNewPlayerTasks(PlayerData.getInstance().newPlayerTaskDay);
        }
    }
}
