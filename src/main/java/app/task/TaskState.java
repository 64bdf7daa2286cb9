/*
 * Task lifecycle: Doing, then Completed by advance, then Rewarded by claimReward.
 */
package app.task;

public enum TaskState {
    Doing(0),
    Completed(1),
    Rewarded(2);

    public final int state;

    TaskState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
