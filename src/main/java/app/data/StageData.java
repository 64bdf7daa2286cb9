package app.data;

/**
 * The record of one played level.
 */
public class StageData {
    /**
     * The level number, used as the key in StageCache.stages.
     */
    public int id;
    public int bestStar;
}
