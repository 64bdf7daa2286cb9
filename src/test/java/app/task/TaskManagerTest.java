/*
 * Drives task progress through TaskProgressUpdater by condition, then checks TaskManager's states,
 * red dot and claims, and the degree rewards that claimed daily tasks unlock. Each test reloads
 * the configuration first, so task ids and targets come from that file.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.table.TestConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    @Before
    public void setUp() throws Exception {
        // Reloading before every test gives each one new managers, so progress does not carry over
        // between tests.
        TestConfig.load();
    }

    @Test
    public void progressCompletesATaskAndClaimingGivesDegreeRewards() {
        TaskManager tasks = TaskManager.getInstance();
        // daily task 1: play 3 levels, worth 20 points; degree reward 1 needs 20 daily points
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PlayCount, 2);
        // Two plays of the three needed: the task is not yet receivable, and a claim is refused.
        assertFalse(tasks.canReceive(1));
        assertFalse(tasks.claimReward(1));
        // One more play brings progress to 3 of 3, which completes the task and lights the red
        // dot.
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PlayCount, 1);
        assertTrue(tasks.hasRedDot());
        assertTrue(tasks.claimReward(1));
        assertEquals(TaskState.Rewarded, tasks.getDailyTasks().get(0).state);
        assertEquals(1, tasks.countRewardedDailyTasks());
        // The claim adds the task's points to the daily degree, which now meets degree reward 1.
        assertTrue(DegreeRewardManager.getInstance().canReceive(1));
        assertTrue(DegreeRewardManager.getInstance().claimReward(1));
        // Once both the task and the degree reward are claimed, nothing is left to mark.
        assertFalse(tasks.hasRedDot());
    }

    @Test
    public void aNewDayRenewsTheDailyTasks() {
        TaskManager tasks = TaskManager.getInstance();
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PlayCount, 3);
        tasks.claimReward(1);
        // Setting the task day to a past stamp makes the next getDailyTasks call treat today as a
        // new day.
        tasks.taskDay = "2000-01-01";
        assertEquals(0, tasks.getDailyTasks().get(0).progress);
        assertEquals(TaskState.Doing, tasks.getDailyTasks().get(0).state);
        // The daily degree earned by the earlier claim is expected to be back at zero.
        assertEquals(0, tasks.degreeOf(TaskCycle.Day.getType()));
    }

    @Test
    public void passCheckpointCountsTheHighestLevelPassed() {
        TaskManager tasks = TaskManager.getInstance();
        // Creates the new-player tasks; task 21 counts passed checkpoints.
        tasks.initNewPlayerTasks(1);
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PassCheckpoint, 4);
        // A lower level after a higher one leaves progress at 4, not 4 + 2 = 6, so progress tracks
        // the highest level passed rather than a sum.
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PassCheckpoint, 2);
        assertEquals(4, tasks.newPlayerTasks.get(21).progress);
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PassCheckpoint, 5);
        // Level 5 raises the highest level passed to 5, which is expected to complete task 21.
        assertTrue(tasks.canReceive(21));
    }
}
