/*
 * Loads the test config with TestConfig and checks that the managers' tables are filled from it.
 * It then saves the whole game state with toJsonObject, reloads the config and restores the save
 * with fromJson. Every manager must read back as saved.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.data.PlayerData;
import app.data.PowerManager;
import app.data.StageCache;
import app.prop.ItemCache;
import app.table.GiftPackageConfigManager;
import app.table.LevelConfigManager;
import app.table.PropConfigManager;
import app.table.SignConfigManager;
import app.table.StarBagConfigManager;
import app.table.TestConfig;
import app.task.TaskCondition;
import app.task.TaskManager;
import app.task.TaskProgressUpdater;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
    @Before
    public void setUp() throws Exception {
        TestConfig.load();
    }

    @Test
    public void applyConfigFillsTablesFromTheConfigJson() {
        // 20 levels are configured, level 3 rewards one item 101, item 201 has value 5 and there
        // are 7 sign rewards.
        assertEquals(20, LevelConfigManager.getInstance().getLevels().size());
        assertEquals(1, (int) LevelConfigManager.getInstance().getConfig(3).itemRewards.get(101));
        assertEquals(5, PropConfigManager.getInstance().getConfig(201).value);
        assertEquals(7, SignConfigManager.getInstance().getRewards().size());
        assertEquals(2, StarBagConfigManager.getInstance().maxStarLevel);
        assertEquals(100, GiftPackageConfigManager.instance.configs.get(1).getGold());
        // a new player's star boxes are open for the first star-box level
        assertEquals(3, app.data.StarBoxManager.getInstance().boxStatusMap.size());
    }

    @Test
    public void saveRoundTripRestoresEveryManager() throws Exception {
        PlayerData.getInstance().lv = 7;
        ItemCache.getInstance().addItem(101, 2);
        PowerManager.getInstance().energy = 12;
        // Stage 6 is saved with 3 stars.
        StageCache.getInstance().saveStage(StageCache.getInstance().createStage(6, 3));
        TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PlayCount, 2);
        // The token is taken before the reload so it can be compared after the restore.
        String token = GameState.getInstance().generateToken();
        String save = GameState.getInstance().toJsonObject().toJSONString();

        TestConfig.load();
        // Reloading the config changes the token, and restoring the save brings back the same
        // token. So the token follows the saved state.
        assertNotEquals(token, GameState.getInstance().generateToken());
        GameState.getInstance().fromJson(JSON.parseObject(save));

        assertEquals(7, PlayerData.getInstance().lv);
        assertEquals(2, ItemCache.getInstance().getCount(101));
        assertEquals(12, PowerManager.getInstance().energy);
        assertEquals(3, StageCache.getInstance().getBestStars(6));
        assertTrue(StageCache.getInstance().isSkyfallHongbaoLevel(6));
        // The two plays recorded earlier show as progress 2 on the first daily task.
        assertEquals(2, TaskManager.getInstance().getDailyTasks().get(0).progress);
        assertEquals(token, GameState.getInstance().generateToken());
    }
}
