package app.task;

/**
 * A degree reward: completed once the activity points of its cycle reach targetNum.
 */
public class DegreeRewardTask {
    public int degreeId;
    /**
     * Copied from config.need when the task is created.
     */
    public int targetNum;
    public TaskState state = TaskState.Doing;
}
