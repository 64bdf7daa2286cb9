package app.task;

/**
 * What a task counts; PassCheckpoint counts the highest level passed, the others add up.
 */
public enum TaskCondition {
    PlayCount(1),
    AddUpCountByThreeStarFinish(2),
    AddUpScore(3),
    AddUpStar(4),
    RemoveBlock(5),
    /**
     * Its progress is raised to the level reached rather than added to; see TaskItem.advance.
     */
    PassCheckpoint(6),
    AddUpHongbao(7);

    public final int type;

    TaskCondition(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
