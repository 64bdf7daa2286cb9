package org.cocos2dx.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import common.util.time.date.DateUtil;
import d.a.a.b_2;
import d.a.a.e_2;
import d.b.a.a.a_2;
import app.ad.SdkUtils;
import app.channel.sdk.ChannelSdk;
import com.tools.debug.log.DebugLog;
import game.main.app.HeartbeatTask;
import game.main.app.MultipliedRewardTask;
import app.bridge.RedBagPageTask;
import game.main.app.RedbagWithdrawTask;
import app.bridge.RechargeConfigs;
import app.bridge.MainThreadHandler;
import app.bridge.AdWatchCallback;
import app.bridge.AdWatchNextCallback;
import app.config.GameConfig;
import app.model.PlaceholderModel;
import app.request.ServerApi;
import app.request.GameState;
import org.cocos2dx.game.LoginUserBean;
import app.data.StarBoxManager;
import app.data.StarBoxStatus;
import app.data.PlayerData;
import app.prop.ItemCache;
import app.prop.RewardType;
import app.task.TaskCycle;
import app.task.TaskItem;
import app.task.TaskManager;
import app.task.DegreeRewardTask;
import app.task.DegreeRewardManager;
import game.main.app.ad.CloseExpressAdTask;
import game.main.app.ad.AdManager;
import game.main.app.stats.TrackEvent;
import game.main.app.stats.StatisticsReporter;
import game.main.app.stats.AdType;
import game.main.app.stats.ActionType;
import game.main.app.config.StarBagConfig;
import game.main.app.config.StarBagConfigManager;
import game.main.app.config.LevelConfig;
import game.main.app.config.DegreeRewardConfig;
import game.main.app.config.DegreeRewardConfigManager;
import game.main.app.config.TaskConfig;
import game.main.app.config.TaskConfigManager;
import game.main.app.config.ChapterConfig;
import game.main.app.config.ChapterConfigManager;
import game.main.app.config.GiftPackageConfig;
import game.main.app.config.GiftPackageConfigManager;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {
    public static XXAppActivity mThis = null;
    public static HashMap<String, Integer> mFuncIDMap = null;
    /**
     * Runnables posted to this handler run on the main looper, not on the thread Lua called from.
     */
    public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());
    public static SharedPreferences pref;
    public static String token;//用户token
    public static String userid;
    public static String openid;
    public static String nickname;
    public static String image;
    public static PlaceholderModel dm;
    public LoginUserBean loginUserBean;

    public static int curSurprised_ticket = 0;
    public static e_2 curResultJson = null;//关卡结束时候的结果数据
    public static LevelConfig curStageTemplate = null;//当前关卡配置的记录
    public static int settle_addRedPacket = 0;//结算红包
    public static int settle_currentLevel = 0;//结算关卡
    public static int settle_newPassStar = 0;//结算新关卡星星
    public static int userCurrentLevel = 1;//当前挑战到的关卡--默认一关
    public int heartbeatCount = 0;
    /**
     * This is the upper bound on heartbeatCount.
     */
    public final int heartbeatCountMax = 30;//次

    //lua回调
    public static void failResultToLua(int func_id, String message, int... code) {
        e_2 resultJson = new e_2();
        // With no code argument, the reply uses code 1.
        if(code.length == 0){
            resultJson.put("code", 1);
        }else{
            resultJson.put("code", code[0]);
        }
        resultJson.put("message", message);
        javaToLua(func_id, resultJson.toJSONString());
    }

    //lua回调
    public static void LoginfailResultToLua(int func_id, String message) {
        e_2 resultJson = new e_2();
        resultJson.put("code", 1);
        resultJson.put("message", message);
        // Unlike failResultToLua, the failure is routed through showRetry instead of being sent to
        // Lua directly.
        showRetry(func_id, resultJson.toJSONString());
    }

    // 领取奖励，有结算数据时交给主线程展示
    static public void _getSupTicketReward(int func_id, int countMult) {
        e_2 resultJson = new e_2();
        boolean isPackage = false;
        e_2 dataJson = a_2.a(0, resultJson, "code", "message", "suc");
        // The reward scales with countMult. For example, curSurprised_ticket 30 with countMult 2
        // reports 60, and countMult 0 reports 0.
        dataJson.put("surprised_ticket", curSurprised_ticket * countMult);
        resultJson.put("data", dataJson);
        // isPackage is true only when currentLevel minus one equals 20. For example, currentLevel
        // 21 gives true.
        if (20 == PlayerData.getInstance().currentLevel - 1) {
            isPackage = true;
        }
        // The posted tasks take func_id with them, so the Lua callback is answered from the main
        // thread later. Only the failure branch answers and releases it here.
        if (curResultJson != null && curStageTemplate != null) {
            Log.v("XXAppActivity_getSu", "111");
            // countMult 0 goes to the red bag page instead of the multiplied reward.
            if (countMult == 0) {
                mHandler.post(new RedBagPageTask(resultJson, isPackage, func_id));
                return;
            }
            mHandler.post(new MultipliedRewardTask(countMult, resultJson, isPackage, func_id));
        } else {
            Log.v("XXAppActivity_getSu", "fail");
            // Code -1 marks this failure, unlike failResultToLua, which defaults to 1.
            resultJson.put("code", -1);
            resultJson.put("message", "领取奖励失败");
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, resultJson.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
        }
    }

    static public void BeforeRedBagSai(int func_id) {
        a_2.b("BeforeRedBagSai:", func_id, "XXAppActivity");
        // When mThis is null, the method returns before the Lua callback is invoked or released.
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("BeforeRedBagSai", func_id);
        }
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id,
                "{\"code\": 0,\"message\": \"\",\"data\": {\"stage\": 20052710}}");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    static public void exitGame(int func_id) {
        Log.v("XXAppActivity", "exitGame()");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("exitGame", func_id);
        }
    }

    static public void exitFunction(int func_id) {
        a_2.b("exitFunction:", func_id, "exitFunction");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("exitFunction", func_id);
        }

        // The channel SDK's exit runs before the empty reply is sent back to Lua.
        ChannelSdk.getInstance().exitGame(mThis);
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 引导埋点
    static public void doGuide(int func_id, int point) {
        DebugLog.log("引导纪录", point + "");
        // The guide point is reported as the raw int, with no mapping.
        StatisticsReporter.getInstance().report(point);
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 关卡操作日志
    static public void checkpointStepsLog(int func_id, int step) {
        DebugLog.log("关卡操作日志", "luaFunctionId = " + func_id + ";type = " + step);
        // The step number is mapped through TrackEvent.fromType before reporting.
        StatisticsReporter.getInstance().report(TrackEvent.fromType(step));
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 关闭原生广告
    static public void closeNativeExpressAd(int func_id) {
        DebugLog.log("关闭原生广告", "关闭原生广告");
        Activity app = XXAppActivity.mThis;
        Log.e("xx", "关闭原生广告");
        // The ad is closed on the UI thread, and the reply to Lua does not wait for it.
        app.runOnUiThread(new CloseExpressAdTask(app));
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 提现
    static public void doRedbagwithdraw(int func_id, int withdrawType, int withdrawAmount) {
        DebugLog.log(a_2.a("lua调用提现 ", func_id, "---------", withdrawType, "--------").append(withdrawAmount).toString());
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("doRedbagwithdraw", func_id);
        }
        // The withdrawal runs later on the main thread, and RedbagWithdrawTask owns answering
        // func_id.
        mHandler.post(new RedbagWithdrawTask(withdrawType, withdrawAmount, func_id));
    }

    static public void getAddInviteOpenCountdown(int func_id) {
        DebugLog.log("增加邀请倒计时", "luaFunctionId = " + func_id);
        PlayerData playerData = PlayerData.getInstance();
        String inviteTime = playerData.inviteTime;
        if (inviteTime.equals("")) {
            inviteTime = DateUtil.formatDate(new Date());
            playerData.inviteTime = inviteTime;
        }
        Date now = new Date();
        Date time = DateUtil.parseDate(inviteTime);
        // A positive value is the time left on the current invite countdown. Zero or less means it
        // has run out, or that inviteTime was just set to now above, so a first call goes straight
        // to trying the next chapter.
        int seconds = (int) DateUtil.secondsBetween(time, now);
        if (seconds <= 0) {
            ChapterConfigManager cm = ChapterConfigManager.getInstance();
            // The next chapter is looked up by inviteIndex + 1. The index only advances when that
            // chapter exists and the player's currentLevel has reached its required level.
            // Otherwise the countdown stays at 0.
            ChapterConfig cc = cm.configs.get(playerData.inviteIndex + 1);
            if (cc == null || cc.getRequiredLevel() > playerData.currentLevel) {
                seconds = 0;
            } else {
                playerData.inviteIndex++;
                // This starts a new countdown for the chapter just unlocked. For example, a
                // chapter with getMinutes() of 5 stores now + 300 s and reports 300 to Lua.
                time = DateUtil.addSeconds(now, cc.getMinutes() * 60);
                playerData.inviteTime = DateUtil.formatDate(time);
                seconds = cc.getMinutes() * 60;
            }
        }
        // This only raises the save flag, so the new inviteIndex and inviteTime are persisted by
        // whoever checks GameState.needSave. It runs on every call, even when nothing changed.
        doSave();
        e_2 json = new e_2();
        json.put("code", 0);
        json.put("index", PlayerData.getInstance().inviteIndex);
        json.put("time", seconds);

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, json.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
        DebugLog.log("增加邀请倒计时", "json = " + json.toJSONString());
    }


    static public void getAgainSign(int func_id, String jsonStr) {
        a_2.b("getAgainSign:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getAgainSign", func_id);
        }

        StatisticsReporter.getInstance().report(AdType.Sign, "补签", ActionType.Click);
        // The Lua callback is handed to AdWatchNextCallback and answered after the ad flow. It is
        // not released here.
        AdManager.show(mThis, AdType.Sign, "补签", new AdWatchNextCallback(func_id));
    }

    static public void getDailyGiftData(int func_id, boolean differentPrevious) {
        Log.v("XXAppActivity", "getDailyGiftData:" + func_id + ",gift_package_is_adv:" + differentPrevious);
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getDailyGiftData", func_id);
        }
        // 可领次数
        int curDayTimes = PlayerData.getInstance().refreshGiftPackageTimes();
            // When refreshGiftPackageTimes() returns exactly 1, the second package is handed out.
            // Any other count, including 0, is treated as the first package.
            int currentIndex = curDayTimes == 1 ? 2 : 1; // 领取第一个还是第二个礼包
            if(currentIndex == 2) {// 领取第二包 需要广告。
                // With reviewState equal to 1, the second package is granted directly, without the
                // ad shown in the other branch.
                if (GameConfig.reviewState == 1) {
                    getDailyGiftData_01(differentPrevious, currentIndex, func_id);
                } else {
                    StatisticsReporter.getInstance().report(AdType.DailyGift, "再领一次", ActionType.Click);
                    // The gift grant for this branch is carried by RechargeConfigs, which receives
                    // the same arguments as getDailyGiftData_01.
                    AdManager.show(mThis, AdType.DailyGift, "再领一次",
                            new RechargeConfigs(differentPrevious, currentIndex, func_id));
                }
            }else{//领取第一包 直接给。
                getDailyGiftData_01(differentPrevious, currentIndex, func_id);
            }
    }

    static public void getDailyGiftData_01(boolean differentPrevious, int currentIndex, int func_id){
        // Decrement first, so the surplus count sent to Lua below already reflects this claim.
        PlayerData.getInstance().giftPackageSurplusTimes--;
        e_2 resultJson = new e_2();
        e_2 dataJson = a_2.a(0, resultJson, "code", "message", "suc");
        dataJson.put("gift_package_surplus_times", PlayerData.getInstance().refreshGiftPackageTimes());
        //每日礼包 上报购买数据
        ServerApi.getInstance(mThis).queryPayInfo(currentIndex);
        //配置表数据
        if (GiftPackageConfigManager.instance == null) {
            GiftPackageConfigManager.instance = new GiftPackageConfigManager();
        }
        GiftPackageConfig packageConfig = GiftPackageConfigManager.instance.configs.get(currentIndex);
        dataJson.put("gift_package_is_adv", true);
        dataJson.put("ticket", packageConfig.getTicket());
        dataJson.put("gold", packageConfig.getGold());
        PlayerData.getInstance().addGold(packageConfig.getGold());
        //通用奖励道具
        b_2 propJsonArray = new b_2();
        Map<Integer, Integer> rewardItems = new HashMap<>();
        // Only fixed items whose id maps to RewardType.Null are copied. Fixed entries with any
        // other reward type are not added to the prop list or to ItemCache.
        for (Integer id : packageConfig.fixedItems.keySet()) {
            if (RewardType.fromType(id) == RewardType.Null)
                rewardItems.put(id, packageConfig.fixedItems.get(id));
        }
        // One random item is picked uniformly from the package's random pool. If its id matches a
        // fixed item, it replaces that fixed entry in rewardItems. An empty pool adds nothing.
        if (packageConfig.randomItems.size() > 0) {
            Integer[] keys = packageConfig.randomItems.keySet().toArray(new Integer[0]);
            int index = new Random().nextInt(keys.length);
            Integer key = keys[index];
            rewardItems.put(key, (Integer) packageConfig.randomItems.get(key));
        }
        for (Integer id : rewardItems.keySet()) {
            Integer num = rewardItems.get(id);
            e_2 propJson = new e_2();
            propJson.put("id", id);
            propJson.put("num", num);
            propJsonArray.add(propJson);
            // Items are credited to the cache in the same loop that builds the reply, so every
            // entry Lua receives has also been granted.
            ItemCache.getInstance().addItem(id,num);
        }
        dataJson.put("prop", propJsonArray);
        resultJson.put("data", dataJson);
        DebugLog.log("json.." + resultJson.toJSONString());
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, resultJson.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
        // The save flag is raised after the Lua callback, and it covers the gold, items and the
        // decremented surplus count.
        doSave();
    }

    static public void getDayTaskData(int func_id) {
        a_2.b("getDayTaskData:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getDayTaskData", func_id);
        }

        // 每日任务上报
        StatisticsReporter.getInstance().report(AdType.DailyTask, "", ActionType.Show);
        // 每日任务
        e_2 resultJson = new e_2();

        e_2 dataJson = a_2.a(0, resultJson, "code", "message", "suc");
        // finish_num counts rewarded daily tasks, while total_num counts all daily tasks.
        dataJson.put("finish_num", TaskManager.getInstance().countRewardedDailyTasks());
        dataJson.put("total_num", TaskManager.getInstance().getDailyTasks().size()); //总共多少个活跃度任务
        dataJson.put("total_degree", TaskManager.getInstance().getDailyRewardTotal()); //今日活跃度上限
        Log.v("getDayTaskDatasize", DegreeRewardManager.getInstance().getSortedTasks().size() + "");
        // 进度奖励部分
        b_2 speedArray = new b_2();
        for (int i = 0; i < DegreeRewardManager.getInstance().getSortedTasks().size(); i++) {
            DegreeRewardTask task = (DegreeRewardTask) DegreeRewardManager.getInstance().getSortedTasks().get(i);
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getConfig(task.degreeId);
            if (config == null) {
                Log.v("getDayTaskData", "xxxxxxxxxxxxxxxxxxxxxxxxx");
                continue;
            }
            // Only degree rewards whose config has the daily cycle type are listed. Missing
            // configs are skipped.
            if (config.type != TaskCycle.Day.getType()) {
                continue;
            }
            e_2 taskJson = new e_2();
            taskJson.put("task_num", task.degreeId);// 进度奖励 id
            taskJson.put("need", task.targetNum);//需要多少活跃度奖励
            taskJson.put("gold", config.getGold());// 金币
            taskJson.put("ticket", config.getTicket());// 兑换卷
            taskJson.put("is_double", 0);// 0 不能双倍奖励
            taskJson.put("actentryid", "");
            taskJson.put("materialid", "");// 物品描述
            taskJson.put("status", task.state.getState());
            taskJson.put("n_cashReward", config.cashReward);//现金奖励
            speedArray.add(taskJson);
        }
        dataJson.put("speed_progress_list", speedArray);

        // 每日任务部分
        b_2 taskArray = new b_2();
        for (int i = 0; i < TaskManager.getInstance().getDailyTasks().size(); i++) {
            TaskItem task = (TaskItem) TaskManager.getInstance().getDailyTasks().get(i);
            TaskConfig config = TaskConfigManager.getInstance().getTaskConfig(task.taskId);
            // Daily tasks without a config are left out, so daily_list can be shorter than
            // total_num.
            if (config == null) {
                continue;
            }
            e_2 taskJson = new e_2();
            taskJson.put("task_num", task.taskId);// 每日任务id
            taskJson.put("name", config.name);// 每日任务名
            taskJson.put("finish", task.progress);// 自身进度
            taskJson.put("need", config.need);// 完成进度
            taskJson.put("gold", config.getGold());// 金币奖励
            taskJson.put("ticket", config.getTicket());// 兑换卷
            taskJson.put("degree", config.degree);// 活跃度
            taskJson.put("is_double", 1);// 1能双倍奖励
            taskJson.put("actentryid", String.valueOf(config.id));
            taskJson.put("materialid", "");// 物品描述
            taskJson.put("status", task.state.getState());
            taskArray.add(taskJson);
        }
        dataJson.put("daily_list", taskArray);

        resultJson.put("data", dataJson);
        DebugLog.log("resultJson=" + resultJson.toJSONString());
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, resultJson.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    static public void getDoubleSignReward(int func_id) {
        a_2.b("getDoubleSignReward:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getDoubleSignReward", func_id);
        }

        StatisticsReporter.getInstance().report(AdType.Sign, "再领一次", ActionType.Click);
        // The reply to Lua comes from AdWatchCallback once the ad flow ends.
        AdManager.show(mThis, AdType.Sign, "再领一次",
                new AdWatchCallback(func_id));
    }

    static public void getGameConfig(int func_id, String missionid) {
        Log.v("XXAppActivity", "getGameConfig:" + func_id + " ; layer = " + missionid);
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getGameConfig", func_id);
        }
        String retStr= "{\"data\":{\"config\":{\"ratio\":\"1,45|46,82|83,100|00,00|00,00\",\"condition\":\"1,10|2,4\",\"score\":\"300,600,900\",\"map\":[[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[1,1,0],[2,1,0],[3,1,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[13,-2,0],[5,2,0],[5,2,0],[5,2,0],[12,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[1,1,0],[5,1,0],[5,3,0],[5,3,0],[5,3,0],[5,1,0],[3,1,0],[0,-2,0],[0,-2,0],[4,1,0],[5,2,0],[5,1,0],[5,1,0],[5,1,0],[5,2,0],[6,1,0],[0,-2,0],[0,-2,0],[7,2,0],[5,2,0],[5,2,0],[5,1,0],[5,2,0],[5,2,0],[9,2,0],[0,-2,0],[0,-2,0],[0,-2,0],[11,-2,0],[5,3,0],[5,3,0],[5,3,0],[10,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[7,1,0],[8,1,0],[9,1,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0],[0,-2,0]],\"step\":\"10\"}},\"code\":1,\"msg\":\"成功\"}";
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, retStr);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    static public void getGameVolume(int func_id) {
        a_2.b("setGameVolume:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            // The callback is stored under the "setGameVolume" key, the same name used in the log
            // line above.
            mFuncIDMap.put("setGameVolume", func_id);
        }

        // Both volume flags are always reported as true.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "{\"gameVolume\": true,\"backVolume\": true}");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    static public String getIMEI() {
        Log.v("XXAppActivity", "getIMEI:" + "-1");
        return SdkUtils.getDeviceId2(mThis);
    }

    static public void addNewStarBoxReward(int func_id) {
        DebugLog.log("XXAppActivity", "addNewStarBoxReward:" + func_id);
        StarBoxManager manager = StarBoxManager.getInstance();
        StarBagConfigManager configManager = StarBagConfigManager.getInstance();
        // The config is chosen by the manager's box level and completed level. When none matches,
        // no gold or task update happens, but boxes below are still marked.
        StarBagConfig config = configManager.getConfig(manager.boxLevel, manager.getCompletedLevel());
        if (config != null) {
            //更新任务
            if (config.getTaskId() > 0) {
                ServerApi.getInstance(mThis).queryTaskInfo(String.valueOf(config.id));
            }
            PlayerData.getInstance().addGold(config.getGold());
        }
        // 已达到星数的宝箱标记为已领取
        for (Integer requiredStars : manager.boxStates.keySet()) {
            if (manager.currentStars >= requiredStars.intValue()
                    && manager.boxStates.get(requiredStars) == StarBoxStatus.Completed) {
                manager.boxStates.put(requiredStars, StarBoxStatus.Rewarded);
            }
        }
        // Recording rewardedStars after the loop marks every star up to currentStars as claimed.
        manager.rewardedStars = manager.currentStars;
        doSave();

        // Lua gets an empty string whether or not a config was found.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    /**
     * The task holds this activity instance.
     */
    public Runnable heartbeatRunnable = new HeartbeatTask(this);

    static public void doSave(){
        // No write happens here. It only marks GameState as needing a save.
        GameState.getInstance().needSave = true;
    }

    public boolean updateApk = true;
}
