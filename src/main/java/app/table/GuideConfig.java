package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * A guide: it shows at level guideId, unlocks the PropKind type there and grants rewards on that level's first start.
 */
public class GuideConfig {
    public int id;
    public int guideId;
    /**
     * Compared with PropKind.type by GuideConfigManager.getThreshold.
     */
    public int type;
    public Map<Integer, Integer> rewards = new HashMap<>();
}
