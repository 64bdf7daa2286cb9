/*
 * Keeps one instance, created by getInstance on first use, that spreads the downloaded config over
 * the table managers and gathers the player's progress from, or spreads it back over, the data
 * managers. config must be set before refresh or applyConfig for either to change any table.
 * toJsonObject and fromJson share their section keys, so a section added to one needs the same key
 * in the other. generateToken reduces the whole save to a short hex string so two saves can be
 * compared without keeping the full text.
 */
package app.request;

import app.bridge.UserInfo;
import app.data.DailyRecord;
import app.data.LotteryManager;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.SignInManager;
import app.data.StageCache;
import app.data.StarBoxManager;
import app.item.ItemConfigTable;
import app.prop.ItemCache;
import app.table.ChapterConfigManager;
import app.table.DegreeRewardConfigManager;
import app.table.GiftPackageConfigManager;
import app.table.GlobalConfig;
import app.table.GuideConfigManager;
import app.table.InfiniteGiftManager;
import app.table.LevelConfigManager;
import app.table.LevelRegistry;
import app.table.PassLevelGiftManager;
import app.table.PropConfigManager;
import app.table.PropDetailManager;
import app.table.PropKeyTable;
import app.table.ReviveConfigManager;
import app.table.ShopConfigManager;
import app.table.ShopProductManager;
import app.table.SignConfigManager;
import app.table.StarBagConfigManager;
import app.table.TaskConfigManager;
import app.task.DegreeRewardManager;
import app.task.DiamondRewardData;
import app.task.TaskManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.data.PurchaseLimits;
import org.cocos2dx.game.XXAppActivity;

/**
 * The game's state as a whole: the downloaded config JSON and the tables it fills, the save built from every
 * manager (uploaded by HeartbeatTask when its token differs from the last saved one) and its loading after login
 * (LoginResultRunnable passes the queried save to fromJson).
 */
public class GameState {
    public static GameState instance;
    public boolean needSave;
    public int saveCounter;
    public String savedToken = "";
    public String currentToken = "";
    /**
     * While null, rows and object give empty results and applyConfig does nothing.
     */
    public JSONObject config;

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    /** A new login: nothing is pending or saved yet; the tables come from the config already downloaded. */
    public void refresh() {
        needSave = false;
        saveCounter = 0;
        savedToken = "";
        currentToken = "";
        applyConfig();
    }

    /** The rows of a table of the config; empty when absent. */
    public JSONArray rows(String key) {
        // Both a null config and a missing key give a new empty array, so callers can loop without
        // null checks; writes to that empty array are not kept in config.
        JSONArray rows = config == null ? null : config.getJSONArray(key);
        return rows == null ? new JSONArray() : rows;
    }

    /**
     * Same fallback as rows, for the global, revive and lottery sections that are single objects.
     */
    JSONObject object(String key) {
        JSONObject o = config == null ? null : config.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    public void applyConfig() {
        if (config == null) {
            return;
        }
        // A missing key still calls the manager's load, with an empty array or object, rather than
        // skipping it.
        GlobalConfig.getInstance().load(object("global"));
        LevelConfigManager.getInstance().load(rows("levels"));
        PropConfigManager.getInstance().load(rows("props"));
        GuideConfigManager.getInstance().load(rows("guides"));
        ReviveConfigManager.getInstance().load(object("revive"));
        TaskConfigManager.getInstance().load(rows("tasks"));
        DegreeRewardConfigManager.getInstance().load(rows("degreeRewards"));
        StarBagConfigManager.getInstance().load(rows("starBags"));
        InfiniteGiftManager.getInstance().load(rows("products"));
        ShopProductManager.getInstance().load(rows("shopProducts"));
        // This manager takes nothing from the config; each call just replaces its instance with a
        // new one.
        GiftPackageConfigManager.instance = new GiftPackageConfigManager();
        ChapterConfigManager.getInstance().load(rows("chapters"));
        PassLevelGiftManager.getInstance().load(rows("passLevelGifts"));
        ShopConfigManager.getInstance().load(rows("propShop"));
        LevelRegistry.getInstance().load(rows("shop"));
        SignConfigManager.getInstance().load(rows("sign"));
        PropDetailManager.getInstance().load(rows("propDetails"));
        PropKeyTable.getInstance().load(rows("propKeys"));
        ItemConfigTable.getInstance().load(rows("withdrawItems"));
        LotteryManager.getInstance().load(object("lottery"));
        // Runs last; the star boxes are reset at the current starBoxLevel only when no box status
        // is held, so statuses already present are kept.
        StarBoxManager boxes = StarBoxManager.getInstance();
        if (boxes.boxStatusMap.isEmpty()) {
            boxes.resetBox(boxes.starBoxLevel);
        }
    }

    /** Keeps the login reply: the session parameters of every request and the player's account values. */
    public void setPlayerData(UserInfo data) {
        ServerApi api = ServerApi.getInstance(XXAppActivity.mThis);
        api.userInfo = data;
        api.fillCommonParams(data);
        PlayerData player = PlayerData.getInstance();
        player.setAccid(data.roleId);
        // The fresh flag sets both the new-player flag and the first-user-info flag.
        player.setNew(data.fresh);
        player.setFirstUserInfoGet(data.fresh);
        player.setBalance(data.redbagNum);
        player.setInviteCode(data.inviteCode);
        player.setTimestamp(data.regTime);
        // The nickname comes from XXAppActivity, not from the reply.
        player.setNickName(XXAppActivity.nickname);
        // A level of 0 or below is raised to 1; e.g. 0 becomes 1 and 5 stays 5.
        player.setLv(Math.max(1, data.level));
    }

    public JSONObject toJsonObject() {
        // Each manager writes its own section under a fixed key that fromJson reads back.
        JSONObject json = new JSONObject();
        json.put("player", PlayerData.getInstance().toGameDataJson());
        json.put("bag", ItemCache.getInstance().toJson());
        json.put("sign", SignInManager.getInstance().toJson());
        json.put("starBox", StarBoxManager.getInstance().toJson());
        json.put("purchase", PurchaseLimits.getInstance().toJson());
        json.put("power", PowerManager.getInstance().toJson());
        json.put("stage", StageCache.getInstance().toJson());
        json.put("task", TaskManager.getInstance().toJson());
        json.put("degree", DegreeRewardManager.getInstance().toJson());
        // diamondReward is a bare boolean rather than a nested object.
        json.put("diamondReward", DiamondRewardData.getInstance().degreeRewardReceived);
        json.put("daily", DailyRecord.getInstance().toJson());
        json.put("lottery", LotteryManager.getInstance().toJson());
        return json;
    }

    /** Puts a save made by toJsonObject back into every manager. */
    public void fromJson(JSONObject save) {
        // Each section is applied only when its key is present, so a save lacking one leaves that
        // manager's values as they were.
        if (save.containsKey("player")) {
            PlayerData.getInstance().fromJson(save.getString("player"));
        }
        if (save.containsKey("bag")) {
            // The bag is emptied first, so its items are replaced rather than merged with the old
            // ones; the star boxes get the same treatment below.
            ItemCache.getInstance().items.clear();
            ItemCache.getInstance().fromJson(save.getString("bag"));
        }
        if (save.containsKey("sign")) {
            SignInManager.getInstance().fromJson(save.getString("sign"));
        }
        if (save.containsKey("starBox")) {
            StarBoxManager.getInstance().boxStatusMap.clear();
            StarBoxManager.getInstance().fromJson(save.getString("starBox"));
        }
        if (save.containsKey("purchase")) {
            PurchaseLimits.getInstance().fromJson(save.getString("purchase"));
        }
        if (save.containsKey("power")) {
            PowerManager.getInstance().fromJson(save.getJSONObject("power"));
        }
        if (save.containsKey("stage")) {
            StageCache.getInstance().fromJson(save.getJSONObject("stage"));
        }
        if (save.containsKey("task")) {
            TaskManager.getInstance().fromJson(save.getJSONObject("task"));
        }
        if (save.containsKey("degree")) {
            DegreeRewardManager.getInstance().fromJson(save.getJSONArray("degree"));
        }
        // Unlike the others this field is always set: a missing key reads as false and clears the
        // flag.
        DiamondRewardData.getInstance().degreeRewardReceived = save.getBooleanValue("diamondReward");
        if (save.containsKey("daily")) {
            DailyRecord.getInstance().fromJson(save.getJSONObject("daily"));
        }
        if (save.containsKey("lottery")) {
            LotteryManager.getInstance().fromJson(save.getJSONObject("lottery"));
        }
    }

    /** A fingerprint of the current save, to tell whether it changed since the last upload. */
    public String generateToken() {
        // Hex-encodes the String.hashCode of the serialized save; e.g. a hash of 255 gives "ff"
        // and -1 gives "ffffffff". Only 32 bits are kept, so different saves can share a token.
        return Integer.toHexString(toJsonObject().toJSONString().hashCode());
    }
}
