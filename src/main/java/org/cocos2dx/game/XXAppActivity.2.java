package org.cocos2dx.game;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.bridge.InvitePlayerTask;
import app.bridge.MainThreadHandler;
import app.bridge.OpenRankTask;
import app.bridge.TaskRewardCallback;
import app.game.core.ad.AdManager;
import app.game.core.config.DegreeRewardConfig;
import app.game.core.config.DegreeRewardConfigManager;
import app.game.core.config.InfiniteGiftConfig;
import app.game.core.config.InfiniteGiftManager;
import app.game.core.config.PropConfig;
import app.game.core.config.PropConfigManager;
import app.game.core.config.StarBagConfig;
import app.game.core.config.StarBagConfigManager;
import app.game.core.config.TaskConfig;
import app.game.core.config.TaskConfigManager;
import app.data.DailyRecord;
import org.cocos2dx.game.LoginUserBean;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.StarBoxManager;
import app.data.StarBoxStatus;
import app.prop.ItemCache;
import app.prop.ItemType;
import app.prop.RewardType;
import app.task.DegreeRewardManager;
import app.task.TaskItem;
import app.task.TaskManager;
import app.task.TaskResetTimer;
import app.task.TaskState;
import app.game.core.stats.ActionType;
import app.game.core.stats.AdType;
import app.game.core.stats.StatisticsReporter;
import d.a.a.b_2;
import d.a.a.e_2;
import app.ad.SdkUtils;
import lib.helper.common.util.BridgeUtil;
import lib.sdk.common.util.DebugLog;
import lib.sdk.common.util.LoginPrefs;
import util.time.common.date.DateUtil;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {
    public static XXAppActivity mThis = null;
    public static String userid, nickname, openid, image, token;
    public boolean updateApk;
    public LoginUserBean loginUserBean;
    public static HashMap<String, Integer> mFuncIDMap = null;
    public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());
    public static void getNewStarBaoxiang(int id) {
        BridgeUtil.logValue("getNewStarBaoxiang:",id,"XXAppActivity");

        // When no activity instance exists, nothing runs and the callback is neither called nor
        // released.
        if (mThis != null) {
            if (mFuncIDMap != null) {
                // Only the latest callback id is kept for each key. A later call overwrites an
                // earlier one.
                mFuncIDMap.put("openStarBag", id);
            }

            StarBoxManager boxManager = StarBoxManager.getInstance();
            boolean allRewarded = true;
            for (StarBoxStatus status : boxManager.boxStatusMap.values()
            ) {
                if (status != StarBoxStatus.Rewarded) {
                    allRewarded = false;
                    break;
                }
            }
            // every box of the current level is claimed: move on to the next level
            if (allRewarded) {
                List<StarBagConfig> configs = StarBagConfigManager.getInstance().levelConfigs.get(boxManager.starBoxLevel);
                // The needStar of the level's last entry is used as the level total. If the level
                // has no configs, nothing is subtracted.
                int needForLevel = configs != null ? configs.get(configs.size() - 1).needStar : 0;
                int newStar = 0;
                // lastChangeBeforeStar is reset to 0 every time the level rolls over.
                boxManager.lastChangeBeforeStar = newStar;
                // The leftover stars carry into the next level. For example, 25 stars against a
                // level total of 20 leaves 5. The result is clamped at 0, so a shortfall never
                // goes negative.
                boxManager.currentStar = Math.max(0, boxManager.currentStar - needForLevel);
                int nextLevel = boxManager.starBoxLevel + 1;
                if (nextLevel >= 1) {
                    // The level is capped at maxStarLevel. Once the top level is reached, its
                    // boxes are reset and replayed at that same level.
                    if (nextLevel > StarBagConfigManager.getInstance().maxStarLevel) {
                        boxManager.starBoxLevel = StarBagConfigManager.getInstance().maxStarLevel;
                    } else {
                        boxManager.starBoxLevel = nextLevel;
                    }
                }
                // Reset happens only after the final level is chosen, so the box status map always
                // matches starBoxLevel.
                boxManager.resetBox(boxManager.starBoxLevel);
            }
            // The reward is looked up after any level change, so it belongs to the level and
            // completion state just set above.
            StarBagConfig config = StarBagConfigManager.getInstance().getConfig(StarBoxManager.getInstance().starBoxLevel, StarBoxManager.getInstance().getCompletedLevel());
            if (config != null) {
                ItemCache.getInstance().addItems(config.props);
            }

            e_2 jsonObjectTo = new e_2();
            jsonObjectTo.put("code", 0);
            jsonObjectTo.put("message","suc");
            jsonObjectTo.put("current_usable_star", StarBoxManager.getInstance().currentStar);
            jsonObjectTo.put("current_usable_star_before_change", StarBoxManager.getInstance().lastChangeBeforeStar);

            b_2 jsonArray = new b_2();
            // These are the configs of the possibly new level. There must be an entry for the
            // current starBoxLevel, or the loop below has nothing to iterate.
            List<StarBagConfig> configs = StarBagConfigManager.getInstance().levelConfigs.get(StarBoxManager.getInstance().starBoxLevel);
            for (StarBagConfig cfg : configs
            ) {
                e_2 jsonleveldata = new e_2();
                jsonleveldata.put("need_star",cfg.needStar);
                // boxStatusMap is keyed by needStar, and it must hold a status for every config of
                // the level.
                jsonleveldata.put("status",StarBoxManager.getInstance().boxStatusMap.get(cfg.needStar).getStatus());
                jsonleveldata.put("ticket",cfg.getTicket());
                jsonleveldata.put("gold",cfg.getGold());
                b_2 jsonArray_prop = new b_2();
                for (Integer k: cfg.props.keySet()
                ) {
                    e_2 jsonprop = new e_2();
                    jsonprop.put("id", k);
                    jsonprop.put("num", cfg.props.get(k));
                    jsonArray_prop.add(jsonprop);
                }
                jsonleveldata.put("prop",jsonArray_prop);
                jsonArray.add(jsonleveldata);
            }
            jsonObjectTo.put("data", jsonArray);

            // Each Lua callback id is called once and then released. The id must not be used again
            // after releaseLuaFunction.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, jsonObjectTo.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);
            // State is saved only after Lua has received the new star and box values.
            doSave();
        }
    }

    public static void getMySelfPowerData(int id) {
        BridgeUtil.logValue("getMySelfPowerData:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getMySelfPowerData", id);
            }

            StatisticsReporter.getInstance().report(AdType.Energy, "", ActionType.Show);
            // Daily data is refreshed before energy and gift state are read, so day-based counters
            // are current.
            DailyRecord.getInstance().refresh();
            e_2 jsonObjectTo = new e_2();
            jsonObjectTo.put("energy", PowerManager.getInstance().energy);
            // The caps of 30 energy and 2 ad refills are fixed values. They are sent as they are
            // and are not read from PowerManager.
            jsonObjectTo.put("max_energy", 30);
            jsonObjectTo.put("current_energy_adv", PowerManager.getInstance().currentAdvEnergy);
            jsonObjectTo.put("max_energy_adv", 2);
            jsonObjectTo.put("adv_add_energy", 0);
            jsonObjectTo.put("infinite_energy_surplus_time", PowerManager.getInstance().getInfiniteTimeLeft());
            jsonObjectTo.put("prop", XXAppActivity.getPowerPropJson());
            jsonObjectTo.put("gift", XXAppActivity.getInfiniteGiftJson());

            e_2 json = new e_2();
            json.put("code", 0);
            json.put("message", "");
            json.put("data", jsonObjectTo);
            DebugLog.log("json.." + json.toJSONString());

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);
        }
    }

    public static void getMoreStarBagReward(int id) {
        BridgeUtil.logValue("getMoreStarBagReward:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getMoreStarBagReward", id);
            }

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id,
                    "{\"code\":0,\"message\":\"suc\",\"data\":{\"ticket\":100,\"gold\":0,\"prop\":[{\"id\":401,\"num\":1}]}}");

            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);
        }
    }

    public static void getNewPlayerTaskData(int id, int levelNum) {
        BridgeUtil.logValue("getNewPlayerTaskData:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getNewPlayerTaskData", id);
            }
            StatisticsReporter.getInstance().report(AdType.NewPlayerDailyTask, "", ActionType.Show);
            // New-player tasks for a level are created only when none exist yet and the player has
            // reached that level.
            if (TaskManager.getInstance().countTasksOfLevel(levelNum) == 0) {
                if (PlayerData.getInstance().unusedLevel >= levelNum) {
                    TaskManager.getInstance().initNewPlayerTasks(levelNum);
                }
            }
            // Urgent tasks are added on every request, whether or not the initialisation above
            // ran.
            TaskManager.getInstance().addUrgentTasks(levelNum);


            e_2 jsonObjectTo = new e_2();
            e_2 jsonObject = new e_2();
            int finishTaskNum = 0;
            List<TaskItem> taskItems = TaskManager.getInstance().getNewPlayerTasks();
            for (TaskItem taskItem : taskItems
            ) {
                TaskConfig taskConfig = TaskConfigManager.getInstance().getConfig(taskItem.taskId);
                if (taskConfig != null && taskConfig.level == levelNum) {
                    if (taskItem.state == TaskState.Rewarded) {
                        ++finishTaskNum;
                    }
                }
            }

            jsonObject.put("finish_num", finishTaskNum);
            int totalTasks = 0;
            List<TaskConfig> totals = TaskConfigManager.getInstance().levelTasks.get(levelNum);
            if (totals != null) {
                totalTasks = totals.size();
            }
            jsonObject.put("total_num", totalTasks);
            jsonObject.put("total_degree", TaskManager.getInstance().getNewPlayerRewardTotal());
            // Milliseconds until the task reset time, clamped to 0 once that time has passed.
            jsonObject.put("time", Math.max(0, DateUtil.diffMillis(TaskResetTimer.getInstance().resetTime, new Date())));
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getCurrent();


            int diamond = 0;
            if (config != null) {
                for (Integer k : config.props.keySet()
                ) {
                    // If several keys match Diamond, the last one iterated wins. With no config, 0
                    // is sent.
                    if (k == RewardType.Diamond.getType()) {
                        diamond = config.props.get(k);
                    }
                }
            }
            jsonObject.put("diamond", diamond);

            b_2 jsonArray = new b_2();

            List<TaskItem> newPlayerTasks = TaskManager.getInstance().getNewPlayerTasks();
            for (int i = 0; i < newPlayerTasks.size(); ++i) {
                TaskItem task = newPlayerTasks.get(i);
                TaskConfig cfg = TaskConfigManager.getInstance().getConfig(task.taskId);
                if (cfg == null) {
                    continue;
                }
                if (cfg.level == levelNum) {
                    // expired urgent tasks are hidden unless this level is still ahead
                    if (task.urgent) {
                        Date now = new Date();
                        Date urgentEndTime = DateUtil.parseDate(task.urgentEndTime);
                        // An urgent task whose end time is now or earlier is left out of the list.
                        if (now.getTime() - urgentEndTime.getTime() >= 0) {
                            continue;
                        }
                        // A live urgent task is also left out when this level is below
                        // unusedLevel.
                        if (levelNum < PlayerData.getInstance().unusedLevel) {
                            continue;
                        }
                    }

                    e_2 jsonObjData = new e_2();
                    jsonObjData.put("task_num", task.taskId);
                    jsonObjData.put("name", cfg.name);
                    jsonObjData.put("finish", task.progress);
                    jsonObjData.put("need", cfg.need);
                    jsonObjData.put("gold", cfg.getGold());
                    jsonObjData.put("ticket", cfg.getTicket());
                    jsonObjData.put("degree", cfg.degree);
                    jsonObjData.put("is_double", 1);
                    jsonObjData.put("actentryid", String.valueOf(cfg.id));
                    jsonObjData.put("materialid", "");
                    jsonObjData.put("status", task.state.getState());
                    jsonObjData.put("is_ungrent", task.urgent);

                    TaskItem item = TaskManager.getInstance().newPlayerTasks.get(task.taskId);
                    int countdown;
                    // Tasks with no entry in the map, or with an empty end time, report a
                    // countdown of 0.
                    if (item == null || item.urgentEndTime.equals("")) {
                        countdown = 0;
                    } else {
                        countdown = Math.max(0, (int) DateUtil.diffMillis(DateUtil.parseDate(item.urgentEndTime), new Date()));
                    }
                    jsonObjData.put("ungrent_countdown", countdown);
                    jsonArray.add(jsonObjData);
                }
            }
            jsonObject.put("newPlayer_list", jsonArray);
            jsonArray = TaskManager.getInstance().getDayRedDots();
            jsonObject.put("redpoint_list",jsonArray);

            jsonObjectTo.put("code", 0);
            jsonObjectTo.put("message", "suc");
            jsonObjectTo.put("data", jsonObject);

            DebugLog.log("resultJson=" + jsonObjectTo.toJSONString());
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, jsonObjectTo.toJSONString());

            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);
        }
    }
    public static void getMoreTaskReward(int id, int tabnum, int taskID) {
        BridgeUtil.logValue("getMoreTaskReward:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getMoreTaskReward", id);
            }

            int gold = 0;
            int ticket = 0;
            Map<Integer, Integer> props = new HashMap<>();
            String trackDesc = "";
            AdType adType = AdType.Null;

            // Tab numbers select the reward source. Tab 1 is daily tasks, 3 is weekly tasks and 5
            // is new-player tasks. Tabs 2 and 4 are degree rewards, which have no ad type or track
            // text.
            if(tabnum == 1) {
                adType = AdType.DailyTask;
            }else if(tabnum == 3){
                adType = AdType.WeekTask;
            }else if(tabnum == 5){
                adType = AdType.NewPlayerDailyTask;
            }
            if(tabnum == 1 || tabnum == 5){
                trackDesc = "双倍领取";
            }else if(tabnum == 3){
                trackDesc = "双倍领取";
            }

            if(!trackDesc.equals("")) {
                StatisticsReporter.getInstance().report(adType, trackDesc, ActionType.Click);
            }

            if(tabnum == 1 || tabnum == 3) {
                TaskConfig task = TaskConfigManager.getInstance().configs.get(taskID);
                if (task != null && TaskManager.getInstance().claimReward(taskID)) {
                    gold = task.getGold();
                    ticket = task.getTicket();
                    props = task.getProps();
                }
            }else if(tabnum == 2){
                DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().configs.get(taskID);
                if (config != null) {
                    boolean success = DegreeRewardManager.getInstance().claimReward(taskID);
                    if (success) {
                        gold = config.getGold();
                        ticket = config.getTicket();
                        props = config.getProps();
                    }
                }
            } else if (tabnum == 4) {
                DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().configs.get(taskID);
                if (config != null) {
                    boolean success = DegreeRewardManager.getInstance().claimReward(taskID);
                    if (success) {
                        gold = config.getGold();
                        ticket = config.getTicket();
                        props = config.getProps();
                    }
                }
            }
            else if(tabnum == 5){
                // Tab 5 claims the task, but gold, ticket and props stay empty. The response
                // therefore reports zero amounts.
                TaskManager.getInstance().claimReward(taskID);
            }
            // Every reward is doubled before it is reported. For example, 50 gold and 3 tickets
            // become 100 and 6.
            gold = 2 * gold;
            ticket = ticket*2;
            for(Integer id1:props.keySet())
            {
                // Replacing the value of an existing key while iterating keySet is not a
                // structural change to the map, so the loop does not fail.
                props.put(id1,2 * props.get(id1));
            }

            e_2 resultJson = new e_2();
            e_2 data = BridgeUtil.buildResponse(0, resultJson, "code", "message", "suc");
            data.put("finish_num", TaskManager.getInstance().countRewardedDailyTasks());
            data.put("gold", gold);
            data.put("ticket", ticket);

            b_2 jsonArray = new b_2();
            for (Integer k : props.keySet()
            ) {
                e_2 jsonObjectTo = new e_2();
                jsonObjectTo.put("id", k);
                jsonObjectTo.put("num", props.get(k));
                jsonArray.add(jsonObjectTo);
            }
            data.put("prop", jsonArray);
            data.put("is_double", 0);
            data.put("daily_tips", TaskManager.getInstance().hasRedDot());
            data.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());

            resultJson.put("data", data);
            DebugLog.log("resultJson=" + resultJson.toJSONString());
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, resultJson.toJSONString());

            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);

            // The ad is started after the Lua callback has been called and released.
            // TaskRewardCallback still receives the same id, tab and task.
            AdManager.showAd(mThis, adType, trackDesc, new TaskRewardCallback(id,tabnum,taskID));
        }
    }
    public static e_2 getInfiniteGiftJson() {
        e_2 infiniteGiftJosn = new e_2();
        boolean isAdExist = DailyRecord.getInstance().hasInfiniteGift();
        infiniteGiftJosn.put("isExist",isAdExist);
        if (isAdExist) {
            // the first gift that has not been bought yet
            InfiniteGiftConfig giftConfig = null;
            for (InfiniteGiftConfig config : InfiniteGiftManager.getInstance().getGiftList()
            ) {
                // The first gift in list order that has not been bought today is offered.
                if (!DailyRecord.getInstance().purchasedGifts.contains(config.id)) {
                    giftConfig = config;
                    break;
                }
            }
            // When every gift has been bought, isExist is overridden to false and no countdown or
            // props are sent.
            if (giftConfig == null) {
                infiniteGiftJosn.put("isExist", false);
                return infiniteGiftJosn;
            }

            // The deadline is counted from the player timestamp. For example, 30 minutes adds
            // 30*60*1000 = 1,800,000 ms.
            Date target = new Date(PlayerData.getInstance().timestamp + giftConfig.durationMinutes * 60 * 1000);
            Date now = new Date();
            // The countdown is clamped at 0 once the deadline has passed.
            long countDown = Math.max(0, DateUtil.diffMillis(target, now));
            infiniteGiftJosn.put("countdown",countDown);
            infiniteGiftJosn.put("id",giftConfig.id);
            infiniteGiftJosn.put("price",giftConfig.price);
            infiniteGiftJosn.put("diamond",giftConfig.diamond);
            b_2 jsonArray = new b_2();
            for (Integer key : giftConfig.props.keySet()
                 ) {
                e_2 jsonObject = new e_2();
                // Every prop key in a gift must have a PropConfig, because its type is read
                // without a null check.
                PropConfig propConfig = PropConfigManager.getInstance().getConfig(key);
                // 207 is also the fallback when the item type matches none of the three infinite
                // kinds.
                int propid = 207;
                if (ItemType.fromType(propConfig.type) == ItemType.InfinitePower)
                {
                    propid = 207;
                }else if (ItemType.fromType(propConfig.type) == ItemType.InfiniteBomb)
                {
                    propid = 208;
                }else if (ItemType.fromType(propConfig.type) == ItemType.InfiniteMagicBlock)
                {
                    propid = 209;
                }
                jsonObject.put("id",propid);
                // num is sent as a text of minutes with a suffix, not as a count.
                jsonObject.put("num",propConfig.minutes + "分钟");

                jsonArray.add(jsonObject);
            }
            infiniteGiftJosn.put("prop",jsonArray);
        }
        return infiniteGiftJosn;
    }

    public static void getInvitePlayer(int id) {
        // The task is posted to the main looper, so it runs on the UI thread whatever thread the
        // bridge calls from.
        mHandler.post(new InvitePlayerTask(id));
    }

    public static void getLatestConfig() {
        // This needs a live activity instance, because mThis is used without a null check.
        mThis.runOnUiThread(new OpenRankTask());
    }

    private void getLoginInfo(){
        final String data = getIntent().getStringExtra("data");
        if(!LoginPrefs.isEmpty(data)){
            this.loginUserBean = new LoginUserBean(data);
            DebugLog.log(BridgeUtil.of("loginUserBean.toString()..").append(loginUserBean.toString()).toString());
            // These fields are static, so the values are shared by every instance and stay visible
            // to the static bridge methods.
            this.userid = this.loginUserBean.userId;
            Log.v("玩家userID",this.userid);

            if(SdkUtils.isEmpty(this.loginUserBean.nickname))
            {

                // When the nickname is empty, a fallback is built from a fixed prefix and the user
                // id.
                this.nickname = BridgeUtil.of("消消").append(XXAppActivity.this.userid).toString();
            }
            else {
                this.nickname = this.loginUserBean.nickname;
            }
            this.openid = this.loginUserBean.openid;
            this.image = this.loginUserBean.image;
            this.token = this.loginUserBean.token;
            // This check runs after the fields have been assigned, so they stay set even when
            // login is rejected.
            if(LoginPrefs.isEmpty(this.userid)){
                Toast.makeText(XXAppActivity.this , "登录数据异常，无法继续游戏" , Toast.LENGTH_SHORT).show();
                return;
            }
            // The update is attempted only when login data exists and the user id is not empty.
            if(updateApk){
                tryUpdateApk();
            }
        }
    }
}
