package app.table;

/**
 * A chapter that opens (after an invite countdown of `minutes`) once the player reaches requiredLevel.
 */
public class ChapterConfig {
    public int chapterId;
    /**
     * Compared with <= against the player's level by ChapterConfigManager.getByLevel.
     */
    public int requiredLevel;
    public int minutes;

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public int getMinutes() {
        return minutes;
    }
}
