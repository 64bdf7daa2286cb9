/*
 * Resets every game singleton and loads the JSON config from the server folder into a new
 * GameState, so each test starts from the same state.
 */
package app.table;

import app.data.DailyRecord;
import app.data.LotteryManager;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.SignInManager;
import app.data.StageCache;
import app.data.StarBoxManager;
import app.prop.ItemCache;
import app.request.GameState;
import app.task.DegreeRewardManager;
import app.task.DiamondRewardData;
import app.task.TaskManager;
import com.alibaba.fastjson.JSON;
import app.data.PurchaseLimits;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Fresh game state with the stand-in server's config.json applied. */
public class TestConfig {
    /**
     * Tests call this before using any manager; it throws if the file cannot be read or parsed.
     */
    public static void load() throws Exception {
        // Clearing each cached instance drops state left by earlier tests.
        PlayerData.instance = null;
        ItemCache.instance = null;
        SignInManager.instance = null;
        StarBoxManager.instance = null;
        PurchaseLimits.instance = null;
        PowerManager.instance = null;
        StageCache.instance = null;
        TaskManager.instance = null;
        DegreeRewardManager.instance = null;
        DiamondRewardData.instance = null;
        DailyRecord.instance = null;
        LotteryManager.instance = null;
        // GameState is cleared last, and the getInstance calls below then return the object the
        // config is set on.
        GameState.instance = null;
        GameState.getInstance().config = JSON.parseObject(new String(
                Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8));
        // The config field must be set before applyConfig is called, because applyConfig works
        // from it.
        GameState.getInstance().applyConfig();
    }
}
