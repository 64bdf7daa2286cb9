/*
 * Task cycles, each with the numeric type that task configs store.
 */
package app.task;

public enum TaskCycle {
    Day(1),
    Week(2),
    NewPlayer(3);

    public final int type;

    TaskCycle(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
