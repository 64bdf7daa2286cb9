/*
 * Bridges the Cocos2d-x Lua game script to Java. Each public static entry point receives a Lua
 * function handle, reads or changes shared singleton game state (PlayerData, ItemCache, StageCache
 * and the task, sign-in, star-box and power managers), builds a fastjson reply, passes it back
 * through Cocos2dxLuaJavaBridge and then releases the handle. Work that needs the UI, an ad or the
 * server is handed to Runnable and callback classes, posted on mHandler or run through
 * runOnUiThread, and those classes own the reply. Most entry points need mThis, which initData
 * sets during onCreate of the task-root instance, and record their handle in mFuncIDMap under a
 * chosen key. State changes only raise GameState.needSave through doSave, and
 * GameConfig.reviewState switches several pricing and reward paths.
 */
package org.cocos2dx.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.ad.SdkLogger;
import app.ad.SdkUtils;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import app.mediation.CommonUtils;
import app.text.TextBuilder;
import app.util.DisplayUtils;
import app.bridge.MainThreadHandler;
import app.bridge.AdBuyCallback;
import app.bridge.DoubleSignRewardCallback;
import app.bridge.AgainSignCallback;
import app.bridge.AuthRunnable;
import app.bridge.UserBindWxCallback;
import app.bridge.ReviveBuyCallback;
import app.bridge.BuyItemResultCallback;
import app.bridge.CloseExpressAdTask;
import app.bridge.EmptyCallback;
import app.bridge.FullScreenAdCallback;
import app.bridge.ReviveDialogTask;
import app.bridge.GetInfoRetryTask;
import app.bridge.HeartbeatTask;
import app.bridge.InvitePageTask;
import app.bridge.InvitePlayerTask;
import app.bridge.ReviveVideoCallback;
import app.bridge.LevelSettleTask;
import app.bridge.LoginFailTask;
import app.bridge.LotteryCallback;
import app.bridge.LuaCallbackTask;
import app.bridge.LuaJsonCallbackTask;
import app.bridge.NativeAdRunnable;
import app.bridge.LatestConfigTask;
import app.bridge.PassLevelGiftBuyCallback;
import app.bridge.PowerUnlimitCallback;
import app.bridge.RechargeCallback;
import app.bridge.DailyGiftAdCallback;
import app.bridge.RedBagPageTask;
import app.bridge.RedBagAdTask;
import app.bridge.RedWithDrawRunnable;
import app.bridge.ResultDialogTask;
import app.bridge.SettleRedPacketTask;
import app.bridge.SocialDeleteTask;
import app.bridge.SplashAdRunnable;
import app.bridge.SupTicketRewardRunnable;
import app.bridge.TaskRewardCallback;
import app.bridge.ToastRunnable;
import app.bridge.UserCenterRunnable;
import app.bridge.VersionCheckCallback;
import app.bridge.WithDrawRuleRunnable;
import app.bridge.WithdrawHistoryTask;
import app.bridge.WithdrawInfoTask;
import app.bridge.WithdrawRunnable;
import app.bridge.WithdrawTask;
import app.channel.sdk.AdManager;
import app.channel.sdk.ChannelSdk;
import app.config.GameConfig;
import app.data.BuyType;
import app.data.CostReason;
import app.data.DailyRecord;
import app.data.LotteryManager;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.ProductType;
import app.data.RankManager;
import app.data.ReviveType;
import app.data.SignDayData;
import app.data.SignInManager;
import app.data.StageCache;
import app.data.StageData;
import app.data.StarBoxManager;
import app.data.StarBoxStatus;
import app.model.PlaceholderModel;
import app.prop.ItemCache;
import app.prop.ItemSlot;
import app.prop.ItemType;
import app.prop.RewardType;
import app.request.GameState;
import app.request.ServerApi;
import app.stats.ActionType;
import app.stats.AdType;
import app.stats.CheckpointLossPage;
import app.stats.LossPage;
import app.stats.ReportFromType;
import app.stats.RewardSource;
import app.stats.StatisticsReporter;
import app.stats.TrackEvent;
import app.table.ChapterConfig;
import app.table.ChapterConfigManager;
import app.table.DegreeRewardConfig;
import app.table.DegreeRewardConfigManager;
import app.table.GiftConfigComparator;
import app.table.GiftPackageConfig;
import app.table.GiftPackageConfigManager;
import app.table.GlobalConfig;
import app.table.GuideConfig;
import app.table.GuideConfigManager;
import app.table.InfiniteGiftConfig;
import app.table.InfiniteGiftManager;
import app.table.LevelConfig;
import app.table.LevelConfigManager;
import app.table.LevelRegistry;
import app.table.PassLevelGift;
import app.table.PassLevelGiftManager;
import app.table.ProductComparator;
import app.table.PropConfig;
import app.table.PropConfigManager;
import app.table.PropDetail;
import app.table.PropDetailManager;
import app.table.PropKeyTable;
import app.table.PropKind;
import app.table.ReviveConfig;
import app.table.ReviveConfigManager;
import app.table.ShopConfigManager;
import app.table.ShopItem;
import app.table.ShopItemConfig;
import app.table.ShopProduct;
import app.table.ShopProductManager;
import app.table.SignConfigManager;
import app.table.SignRewardConfig;
import app.table.StarBagConfig;
import app.table.StarBagConfigManager;
import app.table.TaskConfig;
import app.table.TaskConfigManager;
import app.task.DegreeRewardManager;
import app.task.DegreeRewardTask;
import app.task.DiamondRewardData;
import app.task.TaskCondition;
import app.task.TaskCycle;
import app.task.TaskItem;
import app.task.TaskManager;
import app.task.TaskProgressUpdater;
import app.task.TaskResetTimer;
import app.task.TaskState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldenor.common.XoAdSdk;
import app.data.PurchaseLimits;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Game activity that also holds the static entry points Lua calls by name through the Cocos2d-x
 * bridge. Nearly all state is static, so these entry points run without an instance in hand. The
 * instance itself only handles login data, lifecycle callbacks and startup.
 */
public class XXAppActivity extends Cocos2dxActivity {
    /**
     * Set by initData to the first task-root instance and not cleared anywhere in this class.
     * Entry points that test it return without answering Lua while it is null, so their handle is
     * never called or released. Others, such as closeNativeExpressAd, javaToLua and showRetry,
     * dereference it directly and need it set.
     */
    public static XXAppActivity mThis = null;
    /**
     * Holds the latest Lua handle per entry point, keyed by a string each method chooses, and a
     * repeated call overwrites the earlier handle. Keys do not always match the method name:
     * getGameVolume writes setGameVolume, getRedbagwithdrawinfo writes requestMatchReward and
     * updateUserPower writes refreshEnergy. The map is created in initData, so calls made before
     * that skip the put.
     */
    public static HashMap<String, Integer> mFuncIDMap = null;
    /**
     * Bound to the main looper when the class loads, so every task posted here runs on the Android
     * UI thread whichever thread the Lua call arrived on. Dialogs, ad pages and toasts go through
     * it because Android views may only be touched from the main thread.
     */
    public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());
    /**
     * Opened in onCreate on the private userdata file. saveLocalKeyValue and saveLocalKeyValueInt
     * write through it and hit a null reference if called before onCreate. The read methods open
     * the same file again through mThis.
     */
    public static SharedPreferences pref;
    public static String token;//用户token
    /**
     * These login fields are static but are assigned through this in getLoginInfo. Each root
     * activity that receives login data therefore overwrites them for every caller.
     */
    public static String userid;
    public static String openid;
    public static String nickname;
    public static String image;
    public static PlaceholderModel dm;
    /**
     * Parsed from the intent's data extra in getLoginInfo and left null when that extra is empty.
     * getLoginUserBean returns it.
     */
    public LoginUserBean loginUserBean;

    /**
     * Surprise ticket amount of the last level settled on the fast path of showGameSettle.
     * _getSupTicketReward multiplies it by countMult when it builds its reply.
     */
    public static int curSurprised_ticket = 0;
    /**
     * Also acts as a gate for _getSupTicketReward: while this or curStageTemplate is null, a claim
     * fails with code -1. Both are set in the success branch of showGameSettle, before either
     * settle route runs.
     */
    public static JSONObject curResultJson = null;//关卡结束时候的结果数据
    public static LevelConfig curStageTemplate = null;//当前关卡配置的记录
    /**
     * The three settle_ values are written only on the fast settle path of showGameSettle, which
     * needs reviewState 0, logging enabled and a new record.
     */
    public static int settle_addRedPacket = 0;//结算红包
    public static int settle_currentLevel = 0;//结算关卡
    public static int settle_newPassStar = 0;//结算新关卡星星
    public static int userCurrentLevel = 1;//当前挑战到的关卡--默认一关
    public int heartbeatCount = 0;
    public final int heartbeatCountMax = 30;//次

    //lua回调
    public static void failResultToLua(int func_id, String message, int... code) {
        // Builds {code, message} and sends it through javaToLua, so delivery happens on the GL
        // thread and needs mThis. Only the first vararg is read, and with none the code is 1.
        // Example: failResultToLua(f, "体力不足", -3402) sends code -3402 with that message.
        JSONObject resultJson = new JSONObject();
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
        // Same payload as failResultToLua with code fixed at 1. It goes to showRetry instead,
        // which runs LoginFailTask on the UI thread and hands it the handle, rather than answering
        // Lua on the GL thread.
        JSONObject resultJson = new JSONObject();
        resultJson.put("code", 1);
        resultJson.put("message", message);
        showRetry(func_id, resultJson.toJSONString());
    }

    // 领取奖励，有结算数据时交给主线程展示
    static public void _getSupTicketReward(int func_id, int countMult) {
        // Shared by getSupTicketReward and the ad callbacks it triggers. countMult 0 sends the
        // result to RedBagPageTask, and any other value sends it to SettleRedPacketTask together
        // with countMult. Both tasks run on the main looper and own the handle from then on.
        JSONObject resultJson = new JSONObject();
        boolean isPackage = false;
        JSONObject dataJson = TextBuilder.buildResult(0, resultJson, "code", "message", "suc");
        // Example: curSurprised_ticket 30 with countMult 2 reports 60, and countMult 0 reports 0.
        dataJson.put("surprised_ticket", curSurprised_ticket * countMult);
        resultJson.put("data", dataJson);
        // isPackage is true only when lv is 21. showGameSettle produces that value the first time
        // level 20 is passed, because it moves lv to level + 1.
        if (20 == PlayerData.getInstance().lv - 1) {
            isPackage = true;
        }
        // With no stored settle result, Lua is answered right here with code -1. The data block
        // already built stays in the reply and only code and message are overwritten.
        if (curResultJson != null && curStageTemplate != null) {
            Log.v("XXAppActivity_getSu", "111");
            if (countMult == 0) {
                mHandler.post(new RedBagPageTask(resultJson, isPackage, func_id));
                return;
            }
            mHandler.post(new SettleRedPacketTask(countMult, resultJson, isPackage, func_id));
        } else {
            Log.v("XXAppActivity_getSu", "fail");
            resultJson.put("code", -1);
            resultJson.put("message", "领取奖励失败");
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, resultJson.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
        }
    }

    static public void BeforeRedBagSai(int func_id) {
        // Answers with a fixed stage payload and reads no game state. Apart from the mThis check
        // and the map entry, it behaves like a plain reply.
        TextBuilder.logValue("BeforeRedBagSai:", func_id, "XXAppActivity");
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
        // Only records the handle under exitGame. Unlike exitFunction, it neither calls the
        // channel SDK nor answers or releases the Lua handle.
        Log.v("XXAppActivity", "exitGame()");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("exitGame", func_id);
        }
    }

    static public void exitFunction(int func_id) {
        // Asks ChannelSdk to run its exit flow with this activity, then answers Lua with an empty
        // string at once without waiting for that flow to finish.
        TextBuilder.logValue("exitFunction:", func_id, "exitFunction");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("exitFunction", func_id);
        }

        ChannelSdk.getInstance().exitGame(mThis);
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 引导埋点
    static public void doGuide(int func_id, int point) {
        // Reports the raw guide point number as given and answers with an empty string so the Lua
        // callback fires and its handle is freed. No mThis check is made.
        DebugLog.log("引导纪录", point + "");
        StatisticsReporter.getInstance().report(point);
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 关卡操作日志
    static public void checkpointStepsLog(int func_id, int step) {
        // TrackEvent.fromType turns the step integer into an event before reporting. The empty
        // reply lets the Lua side continue and frees the handle.
        DebugLog.log("关卡操作日志", "luaFunctionId = " + func_id + ";type = " + step);
        StatisticsReporter.getInstance().report(TrackEvent.fromType(step));
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 关闭原生广告
    static public void closeNativeExpressAd(int func_id) {
        // Lua is answered immediately, while CloseExpressAdTask runs later on the UI thread. mThis
        // is read without a null check, so the activity must already be initialised.
        DebugLog.log("关闭原生广告", "关闭原生广告");
        Activity app = XXAppActivity.mThis;
        Log.e("xx", "关闭原生广告");
        app.runOnUiThread(new CloseExpressAdTask(app));
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    // 提现
    static public void doRedbagwithdraw(int func_id, int withdrawType, int withdrawAmount) {
        DebugLog.log(TextBuilder.of("lua调用提现 ", func_id, "---------", withdrawType, "--------").append(withdrawAmount).toString());
        // While the activity is not set, the request is dropped silently and the handle stays
        // unanswered.
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("doRedbagwithdraw", func_id);
        }
        // The withdrawal runs later on the main thread, and WithdrawTask owns answering
        // func_id.
        mHandler.post(new WithdrawTask(withdrawType, withdrawAmount, func_id));
    }

    /**
     * Drives the invite countdown kept in PlayerData: inviteOpenEndTime marks the end of the
     * running countdown and currentOpenInviteId the last chapter opened. Each call either reports
     * the countdown still running or, once it has run out, tries to open the next chapter and
     * start its countdown.
     */
    static public void getAddInviteOpenCountdown(int func_id) {
        DebugLog.log("增加邀请倒计时", "luaFunctionId = " + func_id);
        PlayerData playerData = PlayerData.getInstance();
        String inviteTime = playerData.inviteOpenEndTime;
        // An empty end time means no countdown was ever started. Seeding it with the current time
        // makes the check below see no time left, so the next chapter is tried on this same call.
        if (inviteTime.equals("")) {
            inviteTime = CommonUtils.formatDate(new Date());
            playerData.inviteOpenEndTime = inviteTime;
        }
        Date now = new Date();
        Date time = CommonUtils.parseDate(inviteTime);
        // CommonUtils.secondsBetween(end, now) is cast to int. A positive value is reported
        // unchanged, while zero or less triggers the next-chapter check.
        int seconds = (int) CommonUtils.secondsBetween(time, now);
        if (seconds <= 0) {
            ChapterConfigManager cm = ChapterConfigManager.getInstance();
            // The next chapter is looked up by currentOpenInviteId + 1. The index only advances when
            // that chapter exists and the player's lv has reached its required level.
            // Otherwise the countdown stays at 0.
            ChapterConfig cc = cm.configs.get(playerData.currentOpenInviteId + 1);
            if (cc == null || cc.getRequiredLevel() > playerData.lv) {
                seconds = 0;
            } else {
                playerData.currentOpenInviteId++;
                // Example: a chapter whose getMinutes() is 15 sets the end time 900 seconds from
                // now, and the reply carries time 900 with the new index.
                time = CommonUtils.addSeconds(now, cc.getMinutes() * 60);
                playerData.inviteOpenEndTime = CommonUtils.formatDate(time);
                seconds = cc.getMinutes() * 60;
            }
        }
        // This only raises the save flag, so the new currentOpenInviteId and inviteOpenEndTime are persisted by
        // whoever checks GameState.needSave. It runs on every call, even when nothing changed.
        doSave();
        // Reply fields: code 0, index as currentOpenInviteId after any increment, and time as
        // computed above, which is 0 when the next chapter is missing or still locked.
        JSONObject json = new JSONObject();
        json.put("code", 0);
        json.put("index", PlayerData.getInstance().currentOpenInviteId);
        json.put("time", seconds);

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, json.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
        DebugLog.log("增加邀请倒计时", "json = " + json.toJSONString());
    }


    static public void getAgainSign(int func_id, String jsonStr) {
        TextBuilder.logValue("getAgainSign:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getAgainSign", func_id);
        }

        // The click is reported before the ad is requested, so it is counted whatever the ad
        // flow's outcome.
        StatisticsReporter.getInstance().report(AdType.Sign, "补签", ActionType.Click);
        // The Lua callback is handed to AgainSignCallback and answered after the ad flow. It is
        // not released here.
        AdManager.show(mThis, AdType.Sign, "补签", new AgainSignCallback(func_id));
    }

    static public void getDailyGiftData(int func_id, boolean differentPrevious) {
        // differentPrevious is only logged here and passed unchanged to getDailyGiftData_01 or to
        // the ad callback.
        Log.v("XXAppActivity", "getDailyGiftData:" + func_id + ",gift_package_is_adv:" + differentPrevious);
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getDailyGiftData", func_id);
        }
        // 可领次数
        int curDayTimes = PlayerData.getInstance().refreshGiftPackageTimes();
            // refreshGiftPackageTimes yields the claims left. A result of 1 selects gift 2, which
            // needs an ad unless reviewState is 1; any other result, including 0, selects gift 1
            // and grants it at once. Example: with 2 left gift 1 is granted, and with 1 left the
            // next call offers gift 2.
            int currentIndex = curDayTimes == 1 ? 2 : 1; // 领取第一个还是第二个礼包
            if(currentIndex == 2) {// 领取第二包 需要广告。
                // Review builds skip the ad and grant the second gift directly through the same
                // helper.
                if (GameConfig.reviewState == 1) {
                    getDailyGiftData_01(differentPrevious, currentIndex, func_id);
                } else {
                    StatisticsReporter.getInstance().report(AdType.DailyGift, "再领一次", ActionType.Click);
                    // The gift grant for this branch is carried by DailyGiftAdCallback, which receives
                    // the same arguments as getDailyGiftData_01.
                    AdManager.show(mThis, AdType.DailyGift, "再领一次",
                            new DailyGiftAdCallback(differentPrevious, currentIndex, func_id));
                }
            }else{//领取第一包 直接给。
                getDailyGiftData_01(differentPrevious, currentIndex, func_id);
            }
    }

    static public void getDailyGiftData_01(boolean differentPrevious, int currentIndex, int func_id){
        // The surplus counter is decremented before refreshGiftPackageTimes is read back, so the
        // reply carries the count that remains after this claim.
        PlayerData.getInstance().giftPackageSurplusTimes--;
        JSONObject resultJson = new JSONObject();
        JSONObject dataJson = TextBuilder.buildResult(0, resultJson, "code", "message", "suc");
        dataJson.put("gift_package_surplus_times", PlayerData.getInstance().refreshGiftPackageTimes());
        //每日礼包 上报购买数据
        ServerApi.getInstance(mThis).reportDailyGift(currentIndex);
        //配置表数据
        if (GiftPackageConfigManager.instance == null) {
            // The config manager is created on first use because its static instance may still be
            // null here. Later lookups reuse the same instance.
            GiftPackageConfigManager.instance = new GiftPackageConfigManager();
        }
        // currentIndex 1 or 2 selects the gift row. Gold is credited to the player, while ticket
        // is only reported to Lua and not added anywhere in this method.
        GiftPackageConfig packageConfig = GiftPackageConfigManager.instance.configs.get(currentIndex);
        dataJson.put("gift_package_is_adv", true);
        dataJson.put("ticket", packageConfig.getTicket());
        dataJson.put("gold", packageConfig.getGold());
        PlayerData.getInstance().addGold(packageConfig.getGold());
        //通用奖励道具
        JSONArray propJsonArray = new JSONArray();
        // Fixed items whose id maps to a RewardType other than Null are left out of both the prop
        // list and ItemCache.
        Map<Integer, Integer> rewardItems = new HashMap<>();
        for (Integer id : packageConfig.fixedItems.keySet()) {
            if (RewardType.fromType(id) == RewardType.Null)
                rewardItems.put(id, packageConfig.fixedItems.get(id));
        }
        // One entry of randomItems is added, each key with equal chance. If that key is also a
        // fixed item id, its count replaces the fixed count instead of adding to it.
        if (packageConfig.randomItems.size() > 0) {
            Integer[] keys = packageConfig.randomItems.keySet().toArray(new Integer[0]);
            int index = new Random().nextInt(keys.length);
            Integer key = keys[index];
            rewardItems.put(key, packageConfig.randomItems.get(key));
        }
        // Every collected item is both listed for Lua and added to ItemCache, so the reply matches
        // exactly what was granted.
        for (Integer id : rewardItems.keySet()) {
            Integer num = rewardItems.get(id);
            JSONObject propJson = new JSONObject();
            propJson.put("id", id);
            propJson.put("num", num);
            propJsonArray.add(propJson);
            ItemCache.getInstance().addItem(id,num);
        }
        dataJson.put("prop", propJsonArray);
        resultJson.put("data", dataJson);
        DebugLog.log("json.." + resultJson.toJSONString());
        // Lua is answered before doSave raises the save flag. The flag only marks state as
        // changed, so this order does not alter the reply.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, resultJson.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
        doSave();
    }

    static public void getDayTaskData(int func_id) {
        // Builds the daily task page from TaskManager and DegreeRewardManager without changing
        // either; the only side effect is a show event.
        TextBuilder.logValue("getDayTaskData:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getDayTaskData", func_id);
        }

        // 每日任务上报
        StatisticsReporter.getInstance().report(AdType.DailyTask, "", ActionType.Show);
        // 每日任务
        JSONObject resultJson = new JSONObject();

        JSONObject dataJson = TextBuilder.buildResult(0, resultJson, "code", "message", "suc");
        // finish_num counts daily tasks already rewarded and total_num counts all daily tasks, so
        // Lua can show progress such as 3 of 8.
        dataJson.put("finish_num", TaskManager.getInstance().countRewardedDailyTasks());
        dataJson.put("total_num", TaskManager.getInstance().getDailyTasks().size()); //总共多少个活跃度任务
        dataJson.put("total_degree", TaskManager.getInstance().getDailyRewardTotal()); //今日活跃度上限
        Log.v("getDayTaskDatasize", DegreeRewardManager.getInstance().getSortedTasks().size() + "");
        // 进度奖励部分
        JSONArray speedArray = new JSONArray();
        // Degree rewards with no config are skipped, as are those whose config type is not the
        // daily cycle. Weekly ones appear in getWeekTaskData instead.
        for (int i = 0; i < DegreeRewardManager.getInstance().getSortedTasks().size(); i++) {
            DegreeRewardTask task = DegreeRewardManager.getInstance().getSortedTasks().get(i);
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getConfig(task.degreeId);
            if (config == null) {
                Log.v("getDayTaskData", "xxxxxxxxxxxxxxxxxxxxxxxxx");
                continue;
            }
            if (config.type != TaskCycle.Day.getType()) {
                continue;
            }
            JSONObject taskJson = new JSONObject();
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
        JSONArray taskArray = new JSONArray();
        // Daily tasks whose config is missing are left out of daily_list but are still counted in
        // total_num above.
        for (int i = 0; i < TaskManager.getInstance().getDailyTasks().size(); i++) {
            TaskItem task = TaskManager.getInstance().getDailyTasks().get(i);
            TaskConfig config = TaskConfigManager.getInstance().getConfig(task.taskId);
            if (config == null) {
                continue;
            }
            JSONObject taskJson = new JSONObject();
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
        TextBuilder.logValue("getDoubleSignReward:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getDoubleSignReward", func_id);
        }

        // Reported before the ad flow starts, so the click is counted regardless of how the ad
        // ends.
        StatisticsReporter.getInstance().report(AdType.Sign, "再领一次", ActionType.Click);
        // The reply to Lua comes from DoubleSignRewardCallback once the ad flow ends.
        AdManager.show(mThis, AdType.Sign, "再领一次",
                new DoubleSignRewardCallback(func_id));
    }

    static public void getGameConfig(int func_id, String missionid) {
        // missionid is only logged. Every call returns the same embedded level configuration
        // string.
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
        // Stores its handle under setGameVolume and always answers that both volume switches are
        // on. No stored setting is read.
        TextBuilder.logValue("setGameVolume:", func_id, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("setGameVolume", func_id);
        }

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "{\"gameVolume\": true,\"backVolume\": true}");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    static public String getIMEI() {
        // Returns whatever CommonUtils.getDeviceIdSafe yields for mThis. The -1 in the log line is
        // fixed text, not the returned value.
        Log.v("XXAppActivity", "getIMEI:" + "-1");
        return CommonUtils.getDeviceIdSafe(mThis);
    }

    static public void addNewStarBoxReward(int func_id) {
        // Claims the current star-box step: gold from the matching StarBagConfig is credited,
        // reached boxes are marked Rewarded and the star count is snapshotted. Items are not added
        // here; getNewStarBaoxiang adds config.props.
        DebugLog.log("XXAppActivity", "addNewStarBoxReward:" + func_id);
        StarBoxManager manager = StarBoxManager.getInstance();
        StarBagConfigManager configManager = StarBagConfigManager.getInstance();
        // The config is chosen by box level and the completed step from StarBoxManager. With no
        // match, no gold is granted, but the box statuses below are still updated.
        StarBagConfig config = configManager.getConfig(manager.starBoxLevel, manager.getCompletedLevel());
        if (config != null) {
            //更新任务
            if (config.getTaskId() > 0) {
                // The server is told about the gift only when the config links a task, that is
                // when taskId is above 0.
                ServerApi.getInstance(mThis).reportStarGift(String.valueOf(config.id));
            }
            PlayerData.getInstance().addGold(config.getGold());
        }
        // 已达到星数的宝箱标记为已领取
        for (Integer requiredStars : manager.boxStatusMap.keySet()) {
            // Only boxes that are already Completed and within currentStar move to Rewarded, and
            // UnCompleted ones stay as they are. Example: thresholds 10 and 20 Completed and 30
            // UnCompleted with currentStar 25 mark 10 and 20 as Rewarded.
            if (manager.currentStar >= requiredStars.intValue()
                    && manager.boxStatusMap.get(requiredStars) == StarBoxStatus.Completed) {
                manager.boxStatusMap.put(requiredStars, StarBoxStatus.Rewarded);
            }
        }
        // Setting the snapshot to the current count makes current_usable_star_before_change equal
        // current_usable_star in later replies until the next settle changes currentStar.
        manager.lastChangeBeforeStar = manager.currentStar;
        doSave();

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(func_id, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(func_id);
    }

    /**
     * Created with this activity when the object is constructed, so the task holds a reference to
     * this instance.
     */
    public Runnable heartbeatRunnable = new HeartbeatTask(this);

    /**
     * Only raises GameState.needSave, and nothing is written to storage here. Whatever reads that
     * flag does the persistence, so several calls in a row cost the same as one.
     */
    static public void doSave(){
        GameState.getInstance().needSave = true;
    }

    /**
     * Gate read by getLoginInfo before tryUpdateApk. It starts true, so the version check runs on
     * login unless something clears it first.
     */
    public boolean updateApk = true;

    public static void getNewStarBaoxiang(int id) {
        // Moves to the next star-box level once every box of the current level is rewarded, grants
        // the props of the current step and replies with the full box list for the level. The
        // handle is stored under openStarBag, the same key openStarBag itself uses.
        TextBuilder.logValue("getNewStarBaoxiang:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("openStarBag", id);
            }

            StarBoxManager boxManager = StarBoxManager.getInstance();
            boolean allRewarded = true;
            // An empty status map also counts as all rewarded, because the loop then finds no
            // entry that is not Rewarded.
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
                // The star cost of a level is the needStar of the last config in its list, and a
                // missing list costs 0. Example: last needStar 60 with currentStar 75 carries 15
                // into the next level; with currentStar 40 it clamps to 0.
                int needForLevel = configs != null ? configs.get(configs.size() - 1).needStar : 0;
                boxManager.lastChangeBeforeStar = 0;
                boxManager.currentStar = Math.max(0, boxManager.currentStar - needForLevel);
                int nextLevel = boxManager.starBoxLevel + 1;
                // The next level is capped at maxStarLevel. On the top level, resetBox therefore
                // reopens the same level with fresh box states.
                if (nextLevel >= 1) {
                    if (nextLevel > StarBagConfigManager.getInstance().maxStarLevel) {
                        boxManager.starBoxLevel = StarBagConfigManager.getInstance().maxStarLevel;
                    } else {
                        boxManager.starBoxLevel = nextLevel;
                    }
                }
                boxManager.resetBox(boxManager.starBoxLevel);
            }
            // Read after any level change, so on an advance the props come from the new level's
            // config for its completed step.
            StarBagConfig config = StarBagConfigManager.getInstance().getConfig(StarBoxManager.getInstance().starBoxLevel, StarBoxManager.getInstance().getCompletedLevel());
            if (config != null) {
                ItemCache.getInstance().addItems(config.props);
            }

            JSONObject jsonObjectTo = new JSONObject();
            jsonObjectTo.put("code", 0);
            jsonObjectTo.put("message","suc");
            jsonObjectTo.put("current_usable_star", StarBoxManager.getInstance().currentStar);
            jsonObjectTo.put("current_usable_star_before_change", StarBoxManager.getInstance().lastChangeBeforeStar);

            JSONArray jsonArray = new JSONArray();
            // Lists every config of the level that is now current. Each status is read from
            // boxStatusMap keyed by needStar, so that map must hold an entry for every threshold
            // in the list.
            List<StarBagConfig> configs = StarBagConfigManager.getInstance().levelConfigs.get(StarBoxManager.getInstance().starBoxLevel);
            for (StarBagConfig cfg : configs
            ) {
                JSONObject jsonleveldata = new JSONObject();
                jsonleveldata.put("need_star",cfg.needStar);
                jsonleveldata.put("status",StarBoxManager.getInstance().boxStatusMap.get(cfg.needStar).getStatus());
                jsonleveldata.put("ticket",cfg.getTicket());
                jsonleveldata.put("gold",cfg.getGold());
                JSONArray jsonArray_prop = new JSONArray();
                for (Integer k: cfg.props.keySet()
                ) {
                    JSONObject jsonprop = new JSONObject();
                    jsonprop.put("id", k);
                    jsonprop.put("num", cfg.props.get(k));
                    jsonArray_prop.add(jsonprop);
                }
                jsonleveldata.put("prop",jsonArray_prop);
                jsonArray.add(jsonleveldata);
            }
            jsonObjectTo.put("data", jsonArray);

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, jsonObjectTo.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);
            // The save flag is raised after the reply so the changed box level, star count and
            // items are persisted later.
            doSave();
        }
    }

    public static void getMySelfPowerData(int id) {
        TextBuilder.logValue("getMySelfPowerData:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getMySelfPowerData", id);
            }

            // DailyRecord is refreshed first so getInfiniteGiftJson below reads the current
            // purchase record.
            StatisticsReporter.getInstance().report(AdType.Energy, "", ActionType.Show);
            DailyRecord.getInstance().refresh();
            JSONObject jsonObjectTo = new JSONObject();
            jsonObjectTo.put("energy", PowerManager.getInstance().energy);
            // max_energy 30 matches the cap that showGameSettle and usePower apply. max_energy_adv
            // is a fixed 2 and adv_add_energy a fixed 0.
            jsonObjectTo.put("max_energy", 30);
            jsonObjectTo.put("current_energy_adv", PowerManager.getInstance().currentAdvEnergy);
            jsonObjectTo.put("max_energy_adv", 2);
            jsonObjectTo.put("adv_add_energy", 0);
            jsonObjectTo.put("infinite_energy_surplus_time", PowerManager.getInstance().getInfiniteTimeLeft());
            jsonObjectTo.put("prop", XXAppActivity.getPowerPropJson());
            jsonObjectTo.put("gift", XXAppActivity.getInfiniteGiftJson());

            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("message", "");
            json.put("data", jsonObjectTo);
            DebugLog.log("json.." + json.toJSONString());

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);
        }
    }

    public static void getMoreStarBagReward(int id) {
        // Returns a fixed reward payload and grants nothing. The amounts shown to Lua are not
        // added to the player.
        TextBuilder.logValue("getMoreStarBagReward:",id,"XXAppActivity");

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
        // Shows the new-player task tab for one day (levelNum). Tasks for that day are created
        // lazily and urgent tasks are topped up on every call. The reply lists the day's tasks
        // with counts, the reset countdown and the current diamond reward.
        TextBuilder.logValue("getNewPlayerTaskData:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getNewPlayerTaskData", id);
            }
            StatisticsReporter.getInstance().report(AdType.NewPlayerDailyTask, "", ActionType.Show);
            // Tasks are created only when the day has none yet and newPlayerTaskDay has reached
            // it, so a future day's tab shows no tasks. Example: with newPlayerTaskDay 2, days 1
            // and 2 are built but day 3 is not.
            if (TaskManager.getInstance().countTasksOfLevel(levelNum) == 0) {
                if (PlayerData.getInstance().newPlayerTaskDay >= levelNum) {
                    TaskManager.getInstance().initNewPlayerTasks(levelNum);
                }
            }
            // Runs on every request, whether or not tasks were just created; TaskManager decides
            // which urgent tasks to add.
            TaskManager.getInstance().addUrgentTasks(levelNum);


            JSONObject jsonObjectTo = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            int finishTaskNum = 0;
            List<TaskItem> taskItems = TaskManager.getInstance().getNewPlayerTasks();
            for (TaskItem taskItem : taskItems
            ) {
                TaskConfig taskConfig = TaskConfigManager.getInstance().getConfig(taskItem.taskId);
                // Only tasks of the requested day count toward finish_num, and only those already
                // in the Rewarded state.
                if (taskConfig != null && taskConfig.level == levelNum) {
                    if (taskItem.state == TaskState.Rewarded) {
                        ++finishTaskNum;
                    }
                }
            }

            jsonObject.put("finish_num", finishTaskNum);
            int totalTasks = 0;
            // total_num comes from the config table for that day rather than from the tasks
            // actually created, so it can exceed the number listed.
            List<TaskConfig> totals = TaskConfigManager.getInstance().levelTasks.get(levelNum);
            if (totals != null) {
                totalTasks = totals.size();
            }
            jsonObject.put("total_num", totalTasks);
            jsonObject.put("total_degree", TaskManager.getInstance().getNewPlayerRewardTotal());
            // The gap between TaskResetTimer.resetTime and now is taken from
            // CommonUtils.diffMillis, with negative values clamped to 0.
            jsonObject.put("time", Math.max(0, CommonUtils.diffMillis(TaskResetTimer.getInstance().resetTime, new Date())));
            DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().getCurrent();


            int diamond = 0;
            // diamond is the amount of the Diamond reward type in the current degree config. It is
            // 0 when there is no current config or it has no such entry.
            if (config != null) {
                for (Integer k : config.props.keySet()
                ) {
                    if (k == RewardType.Diamond.getType()) {
                        diamond = config.props.get(k);
                    }
                }
            }
            jsonObject.put("diamond", diamond);

            JSONArray jsonArray = new JSONArray();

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
                        Date urgentEndTime = CommonUtils.parseDate(task.urgentEndTime);
                        // A task whose urgentEndTime is now or in the past is skipped; parseDate
                        // must be able to read this value.
                        if (now.getTime() - urgentEndTime.getTime() >= 0) {
                            continue;
                        }
                        // A live urgent task is also left out when this level is below
                        // newPlayerTaskDay.
                        if (levelNum < PlayerData.getInstance().newPlayerTaskDay) {
                            continue;
                        }
                    }

                    JSONObject jsonObjData = new JSONObject();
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

                    // The countdown is read from TaskManager.newPlayerTasks by task id. A missing
                    // entry or an empty end time gives 0, and a passed end time is clamped to 0.
                    TaskItem item = TaskManager.getInstance().newPlayerTasks.get(task.taskId);
                    int countdown;
                    if (item == null || item.urgentEndTime.equals("")) {
                        countdown = 0;
                    } else {
                        countdown = Math.max(0, (int) CommonUtils.diffMillis(CommonUtils.parseDate(item.urgentEndTime), new Date()));
                    }
                    jsonObjData.put("ungrent_countdown", countdown);
                    jsonArray.add(jsonObjData);
                }
            }
            jsonObject.put("newPlayer_list", jsonArray);
            // redpoint_list comes straight from TaskManager.getDayRedDots; the jsonArray variable
            // is reused to hold it.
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
        // Quotes the doubled reward of a task, then requests an ad whose TaskRewardCallback
        // receives the handle and the tab and task ids. Nothing is granted in this method. Tabs
        // map as 1 daily, 3 weekly, 5 new-player, and 2 and 4 degree rewards.
        TextBuilder.logValue("getMoreTaskReward:",id,"XXAppActivity");

        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getMoreTaskReward", id);
            }

            int gold = 0;
            int ticket = 0;
            Map<Integer, Integer> props = new HashMap<>();
            String trackDesc = "";
            AdType adType = AdType.Null;

            // Tabs 2 and 4 keep AdType.Null and an empty trackDesc, so no click is reported for
            // them, yet the ad below is still requested.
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
                // Amounts are filled only when canReceive passes; otherwise they stay 0 and the
                // reply quotes nothing.
                if (task != null && TaskManager.getInstance().canReceive(taskID)) {
                    gold = task.getGold();
                    ticket = task.getTicket();
                    props = task.getProps();
                }
            }else if(tabnum == 2){
                DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().configs.get(taskID);
                if (config != null) {
                    boolean success = DegreeRewardManager.getInstance().canReceive(taskID);
                    if (success) {
                        gold = config.getGold();
                        ticket = config.getTicket();
                        props = config.getProps();
                    }
                }
            } else if (tabnum == 4) {
                DegreeRewardConfig config = DegreeRewardConfigManager.getInstance().configs.get(taskID);
                if (config != null) {
                    boolean success = DegreeRewardManager.getInstance().canReceive(taskID);
                    if (success) {
                        gold = config.getGold();
                        ticket = config.getTicket();
                        props = config.getProps();
                    }
                }
            }
            else if(tabnum == 5){
                // Tab 5 only checks the task, and gold, ticket and props stay empty. The response
                // therefore reports zero amounts.
                TaskManager.getInstance().canReceive(taskID);
            }
            // Every amount is doubled for display. Example: a task worth 30 gold with one prop at
            // count 1 is quoted as 60 gold and a count of 2.
            gold = 2 * gold;
            ticket = ticket*2;
            for(Integer propId:props.keySet())
            {
                props.put(propId,2 * props.get(propId));
            }

            JSONObject resultJson = new JSONObject();
            JSONObject data = TextBuilder.buildResult(0, resultJson, "code", "message", "suc");
            data.put("finish_num", TaskManager.getInstance().countRewardedDailyTasks());
            data.put("gold", gold);
            data.put("ticket", ticket);

            JSONArray jsonArray = new JSONArray();
            for (Integer k : props.keySet()
            ) {
                JSONObject jsonObjectTo = new JSONObject();
                jsonObjectTo.put("id", k);
                jsonObjectTo.put("num", props.get(k));
                jsonArray.add(jsonObjectTo);
            }
            data.put("prop", jsonArray);
            data.put("is_double", 0);
            // The tips flags reflect TaskManager as it stands after this call; since nothing was
            // claimed, they match the state before it.
            data.put("daily_tips", TaskManager.getInstance().hasRedDot());
            data.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());

            resultJson.put("data", data);
            DebugLog.log("resultJson=" + resultJson.toJSONString());
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(id, resultJson.toJSONString());

            Cocos2dxLuaJavaBridge.releaseLuaFunction(id);

            AdManager.showAd(mThis, adType, trackDesc, new TaskRewardCallback(id,tabnum,taskID));
        }
    }
    /**
     * Describes the first infinite gift not yet in DailyRecord.purchasedGifts, with its countdown
     * and contents. isExist is false when DailyRecord reports no gift or every gift in the list is
     * already bought.
     */
    public static JSONObject getInfiniteGiftJson() {
        JSONObject infiniteGiftJson = new JSONObject();
        boolean isAdExist = DailyRecord.getInstance().hasInfiniteGift();
        infiniteGiftJson.put("isExist",isAdExist);
        if (isAdExist) {
            // the first gift that has not been bought yet
            InfiniteGiftConfig giftConfig = null;
            for (InfiniteGiftConfig config : InfiniteGiftManager.getInstance().getGiftList()
            ) {
                if (!DailyRecord.getInstance().purchasedGifts.contains(config.id)) {
                    giftConfig = config;
                    break;
                }
            }
            if (giftConfig == null) {
                infiniteGiftJson.put("isExist", false);
                return infiniteGiftJson;
            }

            // The countdown ends at PlayerData.timestamp plus durationMinutes in milliseconds.
            // Example: durationMinutes 30 ends 1,800,000 ms after that timestamp, and once that
            // moment has passed the countdown reports 0.
            Date target = new Date(PlayerData.getInstance().timestamp + giftConfig.durationMinutes * 60 * 1000);
            Date now = new Date();
            long countDown = Math.max(0, CommonUtils.diffMillis(target, now));
            infiniteGiftJson.put("countdown",countDown);
            infiniteGiftJson.put("id",giftConfig.id);
            infiniteGiftJson.put("price",giftConfig.price);
            infiniteGiftJson.put("diamond",giftConfig.diamond);
            JSONArray jsonArray = new JSONArray();
            for (Integer key : giftConfig.props.keySet()
                 ) {
                JSONObject jsonObject = new JSONObject();
                PropConfig propConfig = PropConfigManager.getInstance().getConfig(key);
                // Each prop is shown under a display id chosen from its item type: 207 for
                // InfinitePower and as the default, 208 for InfiniteBomb and 209 for
                // InfiniteMagicBlock. The amount is sent as the config duration followed by the
                // minutes suffix.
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
                jsonObject.put("num",propConfig.duration + "分钟");

                jsonArray.add(jsonObject);
            }
            infiniteGiftJson.put("prop",jsonArray);
        }
        return infiniteGiftJson;
    }

    public static void getInvitePlayer(int id) {
        // InvitePlayerTask runs on the main looper and owns the handle. No mThis check is made
        // here.
        mHandler.post(new InvitePlayerTask(id));
    }

    public static void getLatestConfig() {
        // Takes no Lua handle. LatestConfigTask runs on the UI thread and needs mThis set.
        mThis.runOnUiThread(new LatestConfigTask());
    }

    private void getLoginInfo(){
        // Login data arrives as the data string extra of the launching intent. Without it nothing
        // below runs, and the static login fields keep their earlier values.
        final String data = getIntent().getStringExtra("data");
        if(!LoginPrefs.isEmpty(data)){
            this.loginUserBean = new LoginUserBean(data);
            DebugLog.log(TextBuilder.of("loginUserBean.toString()..").append(loginUserBean.toString()).toString());
            this.userid = this.loginUserBean.userId;
            Log.v("玩家userID",this.userid);

            if(SdkUtils.isEmpty(this.loginUserBean.nickname))
            {

                // When login supplies no nickname, a fixed prefix followed by the user id is used
                // instead.
                this.nickname = TextBuilder.of("消消").append(XXAppActivity.this.userid).toString();
            }
            else {
                this.nickname = this.loginUserBean.nickname;
            }
            this.openid = this.loginUserBean.openid;
            this.image = this.loginUserBean.image;
            this.token = this.loginUserBean.token;
            // An empty user id shows a toast and stops before the version check, but the other
            // login fields are already assigned by this point.
            if(LoginPrefs.isEmpty(this.userid)){
                Toast.makeText(XXAppActivity.this , "登录数据异常，无法继续游戏" , Toast.LENGTH_SHORT).show();
                return;
            }
            // The version check runs only while updateApk is true; tryUpdateApk starts it.
            if(updateApk){
                tryUpdateApk();
            }
        }
    }



    /**
     * 获取对应类型的商品信息
     *
     * @param type    -商品类型
     */
    public static void getRechargeGiftData(int luaFunc, int type) {
        // Picks one product of the given type for Lua: the first, in ProductComparator order, not
        // yet recorded in DailyRecord. Only the BestGroup and Gift types can produce a product;
        // any other type leaves productId at -1 and ends in the unknown-product failure.
        TextBuilder.logValue("getRechargeGiftData:", luaFunc, "XXAppActivity");
        if (mFuncIDMap != null) {
            mFuncIDMap.put("getRechargeGiftData", luaFunc);
        }

        // Refreshed first so the day-scoped id sets read below are current.
        DailyRecord.getInstance().refresh();

        //筛选出对应商品类型的商品列表
        List<InfiniteGiftConfig> configs = new ArrayList<>();
        Collection<InfiniteGiftConfig> all = InfiniteGiftManager.getInstance().getList();
        for (InfiniteGiftConfig config : all) {
            if (config.type == type) {
                configs.add(config);
            }
        }
        if (configs.size() == 0) {
            failResultToLua(luaFunc, "未知的商品");
            return;
        }

        // Sorting works on this local list, so InfiniteGiftManager's own collection keeps its
        // order.
        Collections.sort(configs, new ProductComparator());
        int productId = -1;
        String iconId = "";
        for (InfiniteGiftConfig config : configs) {
            if (ProductType.fromType(type) == ProductType.BestGroup) {
                if (DailyRecord.getInstance().bestGroupIds.contains(config.id)) {
                    continue; //跳过当日已记录的超值组合商品
                } else {
                    productId = config.id;
                    iconId = config.icon;
                    break;
                }
            }
            else if(ProductType.fromType(type) == ProductType.Gift) {
                if (DailyRecord.getInstance().giftIds.contains(config.id)) {
                    continue; //跳过当日已记录的礼包商品
                } else {
                    productId = config.id;
                    iconId = config.icon;
                    break;
                }
            }
        }
        if (productId == -1 ) {
            failResultToLua(luaFunc, "未知的商品");
            return;
        }
        //返回商品id、购买类型和图标
        JSONObject result = new JSONObject();
        JSONObject data = TextBuilder.buildResult(0, result, "code", "message", "suc");
        data.put("id", productId);
        data.put("buyType", BuyType.Money.getType());
        data.put("icon", iconId);
        result.put("data", data);
        // Answered through javaToLua, so delivery happens on the GL thread and needs mThis.
        javaToLua(luaFunc, result.toJSONString());
    }

    /**
     * 获得关卡数据
     */
    public static void getPassLevelData(final int luaFunc, final int level) {
        // Prepares the pre-battle screen. It enables statistics, clears the pending item selection
        // and expires infinite items whose end time has passed. It then reports held counts and
        // timed bonus items for the three shop items 101, 102 and 103.
        TextBuilder.logValue("getPassLevelData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getPassLevelData", luaFunc);
            }

            // Statistics reporting is switched on here, before the reports below are sent.
            StatisticsReporter.getInstance().enabled = true;
            ServerApi.getInstance(mThis).checkEventLog(TrackEvent.CostStepNum.getName(), String.valueOf(PlayerData.getInstance().accid), String.valueOf(level));
            // Items preselected for an earlier attempt are dropped, so the screen starts with an
            // empty list; getPassLevelStartData later consumes the list as it stands then.
            StageCache.getInstance().pendingProps.clear();

            StatisticsReporter.getInstance().report(AdType.BattleBefore, "", ActionType.Show);
            StatisticsReporter.getInstance().report(TrackEvent.BattleBefore);

            StatisticsReporter.getInstance().report(ReportFromType.BattleBefore);

            //处理无限制道具，已过结束时间的会被消耗
            ItemCache itemCache = ItemCache.getInstance();
            // A copy of the slots is walked because consume may change itemCache.items while the
            // loop runs.
            Collection<ItemSlot> items = new ArrayList<>(itemCache.items.values());
            for (ItemSlot slot : items) {
                PropConfig itemConfig = PropConfigManager.getInstance().getConfig(slot.itemId);
                if (itemConfig == null) {
                    continue;
                }
                if (ItemType.fromType(itemConfig.type) == ItemType.InfiniteBomb) {
                    // An infinite bomb is expired only once the player has reached that item's
                    // unlock level; before that its slot is left untouched. Expiry consumes the
                    // whole stack at once.
                    if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.BOMB.getType())) {
                        Date now = new Date();
                        Date endDate = new Date(slot.infiniteUseEndTime);
                        long dec = now.getTime() - endDate.getTime();
                        if (dec > 0) {
                            //已过结束时间才消耗
                            itemCache.consume(slot.itemId, slot.itemNum);
                        }
                    }
                }
                else  if (ItemType.fromType(itemConfig.type) == ItemType.InfiniteMagicBlock) {
                    if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.MAGIC_BUBBLE.getType())) {
                        Date now = new Date();
                        Date endDate = new Date(slot.infiniteUseEndTime);
                        long dec = now.getTime() - endDate.getTime();
                        if (dec > 0) {
                            //已过结束时间才消耗
                            itemCache.consume(slot.itemId, slot.itemNum);
                        }
                    }
                }
            }

            JSONObject result = new JSONObject();
            JSONObject data = TextBuilder.buildResult(0, result, "code", "message", "suc");
            data.put("max_star", StageCache.getInstance().getMaxStar(level));
            data.put("consume_energy", (int) GlobalConfig.getInstance().getValue(1));

            JSONArray propChangeList = new JSONArray();
            List<ShopItem> shopItems = ShopConfigManager.getInstance().getItems();
            for (ShopItem shopItem : shopItems) {
                // Only shop items 101, 102 and 103 are reported. Each is paired with a timed bonus
                // item, 111, 112 and 113 respectively.
                if (shopItem.id != 101 && shopItem.id != 102 && shopItem.id != 103) {
                    continue;
                }
                ItemSlot slot = ItemCache.getInstance().getItem(shopItem.id);
                //附加道具
                ItemSlot endSlot = null;
                if (shopItem.id == 101) {
                    endSlot = ItemCache.getInstance().getItem(111);
                }
                else if (shopItem.id == 102) {
                    endSlot = ItemCache.getInstance().getItem(112);
                }
                else if (shopItem.id == 103) {
                    endSlot = ItemCache.getInstance().getItem(113);
                }
                if (endSlot != null) {
                    int itemId = endSlot.itemId;
                    endSlot = itemCache.items.get(itemId);
                    if (endSlot != null) {
                        // A bonus slot with end times loses one unit per end time already passed,
                        // but only once its base item is unlocked. Example: end times [past, past,
                        // future] consume 2 and leave 1.
                        if (endSlot.endTimeList.size() != 0) {
                            //对应道具未解锁时不消耗
                            boolean unlocked = true;
                            if (itemId == 111) {
                                unlocked = PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.ROCKET.getType());
                            }
                            else if (itemId == 112) {
                                unlocked = PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.BOMB.getType());
                            }
                            else if (itemId == 113) {
                                unlocked = PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.MAGIC_BUBBLE.getType());
                            }
                            if (unlocked) {
                                //开始消耗道具
                                for (Long end : endSlot.endTimeList) {
                                    Date now = new Date();
                                    Date endDate = new Date(end);
                                    long dec = now.getTime() - endDate.getTime();
                                    if (dec > 0) {
                                        //已过结束时间才消耗
                                        itemCache.consume(endSlot.itemId, 1);
                                    }
                                }
                                endSlot = itemCache.items.get(itemId);
                            }
                        } else {
                            //没有结束时间则删除
                            itemCache.items.remove(itemId);
                            // A bonus slot without any end time is removed from the cache and
                            // treated as absent for the fields below.
                            endSlot = null;
                        }
                    }
                }

                //道具数量
                int itemNum = 0;
                if(slot != null){
                    itemNum = slot.itemNum;
                }
                // An active infinite period makes the reported count 1 whatever the stack holds,
                // and its remaining time is sent as infinite_end_time.
                int infiniteEndTime = ItemCache.getInstance().getInfiniteTimeLeft(shopItem.id);
                if (infiniteEndTime > 0) {
                    itemNum = 1;
                }
                JSONObject propChangeItem = new JSONObject();
                propChangeItem.put("id", shopItem.id);
                propChangeItem.put("num", itemNum);
                // Review builds quote the gold price from PurchaseLimits; other builds quote the
                // shop price.
                if (GameConfig.reviewState == 1) {
                    //审核状态下使用金币购买
                    propChangeItem.put("buy_need_value", PurchaseLimits.getInstance().getLimit(shopItem.id, BuyType.Gold));
                } else {
                    propChangeItem.put("buy_need_value", shopItem.price);
                }
                // The item object is added to the list before its remaining fields are filled. The
                // later puts still reach it, because the list holds the same object.
                propChangeList.add(propChangeItem);

                //如果道具为0，则添加购买类型
                if (itemNum <= 0 && (endSlot == null || endSlot.itemNum <= 0)) {
                    // A buy type is offered only when neither the item nor its bonus slot has any
                    // stock; otherwise buy_type 0 tells Lua there is nothing to buy.
                    if (GameConfig.reviewState == 1) {
                        //审核状态下使用金币购买
                        propChangeItem.put("buy_type", BuyType.Gold.getType());
                    } else {
                        propChangeItem.put("buy_type", shopItem.buyType);
                    }
                } else {
                    propChangeItem.put("buy_type", 0);
                }

                // num2 and end_time describe the bonus slot: its count, and the
                // CommonUtils.diffMillis difference to its first end time. Both are 0 when the
                // slot is gone or has no end times.
                if (endSlot != null && endSlot.endTimeList.size() > 0) {
                    propChangeItem.put("num2", endSlot.itemNum);
                    long endTime = endSlot.endTimeList.get(0).longValue();
                    Date endDate = new Date(endTime);
                    Date nowDate = new Date();
                    long dec = CommonUtils.diffMillis(endDate, nowDate);
                    propChangeItem.put("end_time", dec);
                } else {
                    propChangeItem.put("num2", 0);
                    propChangeItem.put("end_time", 0);
                }
                propChangeItem.put("infinite_end_time", infiniteEndTime);

            }
            Log.v("开始关卡的道具数据", propChangeList.toJSONString());
            data.put("change_prop_list", propChangeList);
            result.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    }

    /**
     * 请求开始关卡数据
     */
    public static void getPassLevelStartData(int luaFunc, int level, String propJsonStr) {
        // Starts a level. It checks energy, creates the stage on first play, consumes the pending
        // items and grants one-time level rewards. It then takes energy above level 10 and replies
        // with getStartPassLevelData.
        TextBuilder.logValue("getPassLevelStartData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getPassLevelStartData", luaFunc);
            }

            Log.v("XXAppActivity", "getPassLevelStartData:" + propJsonStr);
            //体力不足直接返回
            if (!PowerManager.getInstance().isInfinite()){
                // The energy check runs for every level, including levels 1 to 10 where no energy
                // is taken later. The cost is GlobalConfig value 1, and a shortfall replies with
                // code -3402.
                if (PowerManager.getInstance().energy < GlobalConfig.getInstance().getValue(1)) {
                    failResultToLua(luaFunc, "体力不足", -3402);
                    return;
                }
            }
            //生成关卡的数据
            StageData stage = StageCache.getInstance().stages.get(level);
            // A stage not yet in StageCache is created and saved. A level with no LevelConfig
            // fails with the level-limit message.
            if (stage == null) {
                LevelConfig levelconfig = LevelConfigManager.getInstance().levels.get(level);
                if(levelconfig == null){
                    failResultToLua(luaFunc, "关卡已达上限");
                    return;
                }
                stage = StageCache.getInstance().createStage(level, 0);
                StageCache.getInstance().saveStage(stage);
                //上报关卡开始游戏
                if (level <= 10) {
                    // The start event is reported only for levels up to 10, and only when their
                    // stage is created for the first time.
                    StatisticsReporter.getInstance().report("开始游戏", level);
                }
            }

            //扣除道具
            List<Integer> props = StageCache.getInstance().pendingProps;
            for (Integer prop : props) {
                // Items with an active infinite period cost nothing and are not consumed.
                long infiniteTimeLeft = ItemCache.getInstance().getInfiniteTimeLeft(prop);
                if (infiniteTimeLeft > 0) {
                    continue;
                }
                // For 101, 102 and 103, the paired timed item 111, 112 or 113 is used up first
                // when the player has one; otherwise one unit of the base item is consumed.
                // Example: pending [101, 102] with a 111 slot and no 112 slot consumes one 111 and
                // one 102.
                if (prop == 101 && ItemCache.getInstance().getItem(111) != null) {
                    ItemCache.getInstance().consume(111, 1);
                }
                else if (prop == 102 && ItemCache.getInstance().getItem(112) != null) {
                    ItemCache.getInstance().consume(112, 1);
                }
                else if (prop == 103 && ItemCache.getInstance().getItem(113) != null) {
                    ItemCache.getInstance().consume(113, 1);
                }
                else {
                    ItemCache.getInstance().consume(prop, 1);
                }
            }
            // Cleared after consumption so a later start does not charge the same items again.
            StageCache.getInstance().pendingProps.clear();

            //给奖励
            PlayerData playerData = PlayerData.getInstance();
            // hasGettedLvRewards works as a high-water mark: rewards are paid only for a level
            // above it. Example: mark 5 and level 7 grant level 7's rewards and set the mark to 7;
            // replaying level 6 afterwards grants nothing.
            if (level > playerData.hasGettedLvRewards) {
                //关卡奖励，没领过才可以领取
                GuideConfig guide = GuideConfigManager.getInstance().guides.get(level);
                if (guide != null && guide.rewards != null && guide.rewards.size() > 0) {
                    Iterator<Integer> it = guide.rewards.keySet().iterator();
                    while (it.hasNext()) {
                        int id = it.next();
                        int num = guide.rewards.get(id).intValue();
                        ItemCache.getInstance().addItem(id, num);
                    }
                }
                playerData.hasGettedLvRewards = level;
            }

            if (level > 10 && !PowerManager.getInstance().isInfinite()) {//10关以内不消耗体力
                PowerManager powerManager = PowerManager.getInstance();
                int heartVal = (int) GlobalConfig.getInstance().getValue(1);
                // Energy is taken only if enough remains. lastRecoverTime is moved to 100 ms from
                // now, so recovery is measured from this start.
                if (heartVal <= powerManager.energy) {
                    powerManager.energy = powerManager.energy - heartVal;
                    powerManager.lastRecoverTime = CommonUtils.toMillis(CommonUtils.addMillis(new Date(), 100L));
                }
            }

            doSave();

            StatisticsReporter.getInstance().report(AdType.Battle, "", ActionType.Show);
            StatisticsReporter.getInstance().report(TrackEvent.Battle);

            StatisticsReporter.getInstance().report(ReportFromType.Battle);

            // The start reply is the same JSON that refreshGameProp sends.
            JSONObject data = getStartPassLevelData(level);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    }

    public static JSONArray getPowerPropJson() {
        // Power-shop rows for items 201, 202 and 203. Each row carries the count held, the gold
        // price from PurchaseLimits as a string, and a buy type only when none is held.
        JSONArray propChangeList = new JSONArray();
        int[] props = new int[]{201, 202, 203};
        for (int i = 0; i < props.length; i ++) {
            String buyValue = String.valueOf(PurchaseLimits.getInstance().getLimit(props[i], BuyType.Gold));
            int count = ItemCache.getInstance().getCount(props[i]);
            int buyType = 0;
            if (count <= 0) {
                //没有道具才显示购买
                if (GameConfig.reviewState == 1) {
                    buyType = BuyType.Gold.getType();
                } else {
                    // Outside review, 202 is bought by watching an ad and the other two with gold;
                    // in review all three use gold.
                    buyType = (props[i] == 202 ? BuyType.Ad : BuyType.Gold).getType();
                }
            }
            JSONObject propItem = new JSONObject();
            propItem.put("id", props[i]);
            propItem.put("num", count);
            propItem.put("buy_type", buyType);
            propItem.put("buy_need_value", buyValue);
            propChangeList.add(propItem);
        }
        return propChangeList;
    }

    /**
     * 获取红包提现信息
     */
    public static void getRedbagwithdrawinfo(final int luaFunc) {
        // WithdrawInfoTask answers from the main looper. The handle is stored under
        // requestMatchReward, the key requestMatchReward also uses, so each call overwrites the
        // other's entry.
        DebugLog.log("getRedbagwithdrawinfo " + luaFunc);
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("requestMatchReward", luaFunc);
            }
            mHandler.post(new WithdrawInfoTask(luaFunc));
        }
    }

    /**
     * 请求复活数据
     */
    public static void getReviveData(int luaFunc) {
        // Reports the next diamond and gold revive offers. Each uses config number times + 1 while
        // under its cap; at or over the cap it shows the cap's config with 0 remaining. Example:
        // maxDiamondTimes 3 with 1 used gives config 2 and remain 2, and with 3 used gives config
        // 3 and remain 0.
        TextBuilder.logValue("getReviveData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getReviveData", luaFunc);
            }

            //获得当前要购买的复活配置
            JSONObject result = new JSONObject();
            result.put("code", 0);
            JSONObject data = new JSONObject();

            ReviveConfig diamondRevive = ReviveConfigManager.getInstance().getReviveConfig(PlayerData.getInstance().diamondReviveTimes + 1);//钻石复活
            if (PlayerData.getInstance().diamondReviveTimes >= ReviveConfigManager.getInstance().maxDiamondTimes) {
                diamondRevive = ReviveConfigManager.getInstance().getReviveConfig(ReviveConfigManager.getInstance().maxDiamondTimes);
            }

            JSONObject diamondInfo = new JSONObject();
            // A missing config is sent as three zero fields, so the object has the same shape
            // either way.
            if (diamondRevive == null) {
                diamondInfo.put("remain_times",0);
                diamondInfo.put("cost", 0);
                diamondInfo.put("step", 0);
            } else {
                //剩余次数不小于0
                diamondInfo.put("remain_times",Math.max(0, ReviveConfigManager.getInstance().maxDiamondTimes - PlayerData.getInstance().diamondReviveTimes));
                diamondInfo.put("cost", diamondRevive.diamondCost);
                diamondInfo.put("step", diamondRevive.diamondStep);
            }
            data.put("diamond", diamondInfo);

            // Same rule as above but keyed on goldReviveTimes and maxGoldTimes; the result feeds the
            // "gold" entry.
            ReviveConfig goldRevive = ReviveConfigManager.getInstance().getReviveConfig(PlayerData.getInstance().goldReviveTimes + 1);//金币复活
            if (PlayerData.getInstance().goldReviveTimes >= ReviveConfigManager.getInstance().maxGoldTimes) {
                goldRevive = ReviveConfigManager.getInstance().getReviveConfig(ReviveConfigManager.getInstance().maxGoldTimes);
            }
            JSONObject goldInfo = new JSONObject();
            if (goldRevive == null) {
                goldInfo.put("remain_times",0);
                goldInfo.put("cost", 0);
                goldInfo.put("step", 0);
            } else {
                goldInfo.put("remain_times", Math.max(0, ReviveConfigManager.getInstance().maxGoldTimes - PlayerData.getInstance().goldReviveTimes));
                goldInfo.put("cost", goldRevive.goldCost);
                goldInfo.put("step", goldRevive.goldStep);
            }
            data.put("gold", goldInfo);

            result.put("data", data);

            DebugLog.log("resultJson=" + result.toJSONString());
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    }


    /**
     * 签到数据请求
     *
     */
    public static void getSignData(int luaFunc) {
        // On the first call of a new day it advances the sign-in cycle. It then lists every
        // configured day with its status, reward and calendar date.
        TextBuilder.logValue("getSignData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getSignData", luaFunc);
            }

            JSONObject result = new JSONObject();
            JSONObject data = TextBuilder.buildResult(0, result, "code", "message", "suc");

            JSONArray jarray = new JSONArray();
            List<SignRewardConfig> configs = SignConfigManager.getInstance().getRewards();

            boolean dirty = false;

            //重置显示天数
            SignInManager signManager = SignInManager.getInstance();
            // This block runs once per day: signTime is set to now at its end, so later calls on
            // the same day skip it.
            if (!DisplayUtils.isToday(signManager.signTime)) {  // 先判断是否需要重新开始
                //重新开始一个循环
                if (signManager.signCount == 0) {
                    // The n-th day of signing (signCount n - 1 before it) is cycle day (n - 1) % 7 + 1;
                    // later code reads the current day as the negation of this index.
                    signManager.signCycleIndex = signManager.signCount % signManager.cycleDays * -1 - 1;
                }
                else {
                    signManager.signCycleIndex = signManager.signCount % signManager.cycleDays * -1 - 1;
                }
                // Index -1 marks the first day of a cycle, when signCount is a multiple of
                // cycleDays, so the per-day records are rebuilt. Example with cycleDays 7:
                // signCount 7 gives -1, and signCount 9 gives -3, which is day 3.
                if (signManager.signCycleIndex == -1) {
                    signManager.initDays();
                }
                signManager.signCount++;
                signManager.signTime = DisplayUtils.now();

                dirty = true;
            }

            // Progress is pushed to the server only when the cycle moved on during this call.
            if (dirty) {
                ServerApi.getInstance(mThis).saveProgress();  //保存进度
            }

            int index = SignInManager.getInstance().signCycleIndex;
            // currentDay becomes the config day equal to -index; with no matching config it keeps
            // its old value.
            for (int i = 0; i < configs.size(); i++) {
                SignRewardConfig config = configs.get(i);
                if (config.day == 0 - index) {
                    SignInManager.getInstance().currentDay = config.day;
                    break;
                }
            }
            // updateDayStatus runs after currentDay is set, so day statuses are computed against
            // the current cycle day.
            SignInManager.getInstance().updateDayStatus();
            for (int i = 0; i < configs.size(); i++) {
                SignRewardConfig config = configs.get(i);
                JSONObject json = new JSONObject();
                boolean is_today = false;
                int d = config.day;
                if (d == 0 - index) {
                    //当天
                    SignInManager.getInstance().currentDay = d;
                    is_today = true;
                }
                SignDayData dayData = SignInManager.getInstance().getDay(d);
                if (dayData == null) {
                    dayData = new SignDayData();
                }

                json.put("is_sign", dayData.isSign);
                json.put("is_double", dayData.isDouble);

                json.put("is_today", is_today ? 1 : 0);
                json.put("is_supplement", dayData.isSupplement);
                json.put("supplement_surplus_time", dayData.supplementSurplusTime);
                json.put("gold", config.getGold());
                json.put("ticket", config.getTicket());

                json.put("day", d);
                //签到当天日期
                String date = ServerApi.getInstance(mThis).userInfo.date;
                if (LoginPrefs.isEmpty(date)) {
                    date = LoginPrefs.getToday();
                }
                // Offset in days from the sign-in date (today) to this config day: with index -2
                // (today is day 2) day 5 is 3 days later, and today itself has offset 0.
                int realDay = index + d;
                Calendar calendar = Calendar.getInstance();
                Date dt = null;
                try {
                    dt = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(dt);
                // An offset past the end of the month rolls into the next month because Calendar
                // is lenient by default, and a negative offset rolls back the same way.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + realDay);

                json.put("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));

                JSONArray jprops = new JSONArray();
                Map<Integer, Integer> props = config.getItems();
                Iterator<Integer> it = props.keySet().iterator();
                while (it.hasNext()) {
                    Integer id = it.next();
                    Integer num = props.get(id);
                    JSONObject jprop = new JSONObject();
                    jprop.put("id", id);
                    jprop.put("num", num);
                    jprops.add(jprop);
                }
                json.put("prop", jprops);
                jarray.add(json);

            }
            data.put("info", jarray);

            result.put("data", data);
            // The show event is reported after the reply is built and before Lua is answered.
            StatisticsReporter.getInstance().report(AdType.Sign, "", ActionType.Show);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    }









	/**
	 * Builds the start reply for a level: a fixed challenge id, guide and revive limits, and for
	 * each PropDetail its held count, guide status and two purchase options. As a side effect,
	 * guide states are updated in PlayerData.
	 */
	public static JSONObject getStartPassLevelData(int level_id) {
		if (StageCache.getInstance().isSkyfallHongbaoLevel(level_id)) {
			StatisticsReporter.getInstance().report(AdType.SkyfallHongbao, "", ActionType.Show);
		}
		LevelConfig levelConfig = LevelConfigManager.getInstance().levels.get(level_id);
		JSONObject jsonObject = new JSONObject();
		JSONObject data = new JSONObject();
		data.put("challenge_id", 1111);
		data.put("is_guide", levelConfig != null ? levelConfig.isGuide : 0);
		data.put("is_skyfall_hongbao", StageCache.getInstance().isSkyfallHongbaoLevel(level_id));
		// Non-review builds allow 5 revives; review builds use the base plus extra count from
		// ReviveConfigManager.
		data.put("revive_count_max", GameConfig.reviewState == 0 ? 5 : ReviveConfigManager.getInstance().baseCount + ReviveConfigManager.getInstance().extraCount);
		data.put("fail_times", StageCache.getInstance().failCount);
		// fail_times_max 2 matches showGameSettle, which resets failCount to 0 on reaching 2.
		data.put("fail_times_max", 2);

		Log.v("getStartPassLevelData",level_id+"");
		JSONArray prop_list = new JSONArray();
		List<PropDetail> all = PropDetailManager.getInstance().getAll();
		GuideConfig guideConfig1 = GuideConfigManager.getInstance().getConfig(1);
		GuideConfig guideConfig2 = GuideConfigManager.getInstance().getConfig(2);
		GuideConfig guideConfig3 = GuideConfigManager.getInstance().getConfig(3);
		GuideConfig guideConfig4 = GuideConfigManager.getInstance().getConfig(4);

		for (PropDetail propDetail : all) {
			JSONObject propJson = new JSONObject();
			propJson.put("id", propDetail.id);
			int state = 0;
			// Item 2 follows guide 1, item 4 guide 2, item 5 guide 3 and item 8 guide 4. On a
			// guide's own level the state is 2 the first time and 1 afterwards, because that first
			// pass sets the matching guideStepNFinish flag. Example: guideId 6 gives 2 then 1 on
			// level 6, 1 on level 7 and 0 on level 5.
			if (propDetail.id == 2) {
				state = getGuideStateByIdAndLv(guideConfig1.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideStep1Finish == 1) {
						state = 1;
					}else{
						// The flag is set in memory only. Nothing here calls doSave, so it is
						// persisted when another change raises the save flag.
						PlayerData.getInstance().guideStep1Finish = 1;
					}

				}
			}

			if (propDetail.id == 4) {
				state = getGuideStateByIdAndLv(guideConfig2.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideStep2Finish == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideStep2Finish = 1;
					}
				}
			}

			if (propDetail.id == 5) {
				state = getGuideStateByIdAndLv(guideConfig3.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideStep3Finish == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideStep3Finish = 1;
					}
				}
			}

			if (propDetail.id == 8) {
				state = getGuideStateByIdAndLv(guideConfig4.guideId, level_id);
				if (state == 2) {

					if (PlayerData.getInstance().guideStep4Finish == 1) {
						state = 1;
					}else{
						PlayerData.getInstance().guideStep4Finish = 1;
					}
				}
			}
			Log.v("getStartPassLevelData",propDetail.id+"------"+level_id+"------"+state);
			propJson.put("guide_status", state);

			int propNum = ItemCache.getInstance().getCount(propDetail.id);
			// Negative counts from ItemCache are reported as 0.
			propNum = propNum > 0 ? propNum : 0;
			propJson.put("num", propNum);

			JSONArray buyArray = new JSONArray();
			JSONObject buyObject = new JSONObject();
			// Each prop offers two purchase options, in the order buyType then buyType2 from its
			// PropDetail.
			buyObject.put("buy_type", propDetail.buyType);
			buyObject.put("buy_need_value", propDetail.buyNeedValue);
			JSONObject buyObject2 = new JSONObject();
			buyObject2.put("buy_type", propDetail.buyType2);
			buyObject2.put("buy_need_value", propDetail.buyNeedValue2);
			buyArray.add(buyObject);
			buyArray.add(buyObject2);
			propJson.put("buy", buyArray);
			prop_list.add(propJson);
		}
		data.put("prop_list", prop_list);
		jsonObject.put("code", 0);
		jsonObject.put("message", "success");
		jsonObject.put("data", data);
		return jsonObject;
	}

	/**
	 * 领取超级提现券
	 * @param luaFunctionId
	 * @param requestLockAdFirst
	 * @param canReceiveDoubleReward 是否领取双倍奖励
	 */
	public static void getSupTicketReward(int luaFunctionId, boolean requestLockAdFirst, boolean canReceiveDoubleReward) {


		// Three routes: a double claim when canReceiveDoubleReward is set, an ad-first claim when
		// requestLockAdFirst is set, or a plain single claim. The double route is checked first
		// and wins when both flags are set.
		Log.v("XXAppActivity", "getSupTicketReward:" + luaFunctionId+requestLockAdFirst+canReceiveDoubleReward);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getSupTicketReward", luaFunctionId);
			if(canReceiveDoubleReward){
				// 每三次领取展示一次广告
				if (AdManager.showCount % 3 == 1) {
					// showCount values 1, 4, 7 and so on get an interstitial whose
					// FullScreenAdCallback owns the handle, while other values claim at once with
					// countMult 0. The counter is raised after either branch.
					AdManager.showInterstitialAd(mThis, new FullScreenAdCallback(luaFunctionId));
				} else {
					_getSupTicketReward(luaFunctionId, 0);
				}

				AdManager.showCount++;
				return;
			}

			if(requestLockAdFirst){
				// The claim click is reported to three statistics channels before
				// SupTicketRewardRunnable runs the ad flow on the main looper.
				StatisticsReporter.getInstance().report(RewardSource.SupTicketReward);
				StatisticsReporter.getInstance().report(CheckpointLossPage.SupTicketReward);
				StatisticsReporter.getInstance().report(AdType.SupTicketReward,"", ActionType.Click);
				mHandler.post(new SupTicketRewardRunnable(luaFunctionId));
			}else {

				// Without either flag the reward is claimed once, with countMult 1 and no ad.
				_getSupTicketReward(luaFunctionId, 1);
			}

		}
	}

	/**
	 * 领取任务奖励
	 * @param luaFunctionId
	 * @param reward_type
	 * @param task_item_id
	 * @param ad_type
	 */
	public static void getTaskReward(int luaFunctionId, int reward_type, int task_item_id, boolean ad_type) {

		// Grants a task or degree reward and reports it to the server. Types 1, 3 and 5 use
		// TaskConfig with TaskManager.claimReward, types 2 and 4 use DegreeRewardConfig, and type
		// 6 uses the current degree config. Lua is answered here only when ad_type is false, and a
		// result dialog for the degree items is posted either way.
		Map<Integer, Integer> reward_prop = new HashMap<>();
		Map<Integer, Integer> degree_prop = new HashMap<>();
		Integer tickets = 0;
		Integer golds = 0;

		// If the config is missing or claimReward is false, golds, tickets and both maps stay at
		// zero or empty, so the rest of the method still grants nothing, calls the server and
		// answers Lua with an empty reward.
		int taskID = 0;
		if (reward_type == 1 || reward_type == 3 || reward_type == 5) {
			TaskConfig config_daily_item = TaskConfigManager.getInstance().configs.get(task_item_id);
			if (config_daily_item != null) {
				if (TaskManager.getInstance().claimReward(task_item_id)) {
					taskID = config_daily_item.id;
					golds = config_daily_item.getGold();
					tickets = config_daily_item.getTicket();
					reward_prop = config_daily_item.getProps();
					degree_prop = config_daily_item.degreeItems;
				}
			}
		} else if (reward_type == 2) {
			DegreeRewardConfig config_degree_item = DegreeRewardConfigManager.getInstance().configs.get(task_item_id);
			if (config_degree_item != null) {
				if (DegreeRewardManager.getInstance().claimReward(task_item_id)) {
					taskID = config_degree_item.taskId;

					golds = config_degree_item.getGold();
					tickets = config_degree_item.getTicket();
					reward_prop = config_degree_item.getProps();
					degree_prop = config_degree_item.degreeItems;
				}
			}
		} else if (reward_type == 4) {
			DegreeRewardConfig config_degree_item = DegreeRewardConfigManager.getInstance().configs.get(task_item_id);
			if (config_degree_item != null) {
				if (DegreeRewardManager.getInstance().claimReward(task_item_id)) {
					taskID = config_degree_item.taskId;

					golds = config_degree_item.getGold();
					tickets = config_degree_item.getTicket();
					reward_prop = config_degree_item.getProps();
					degree_prop = config_degree_item.degreeItems;
				}
			}
		} else if (reward_type == 6) {
			// Type 6 ignores task_item_id for the config lookup and uses the current degree
			// config, but still claims with task_item_id.
			DegreeRewardConfig config_degree_item = DegreeRewardConfigManager.getInstance().getCurrent();
			if (config_degree_item != null) {
				if (DegreeRewardManager.getInstance().claimReward(task_item_id)) {
					// Setting degreeRewardReceived here is what getTaskRewardLua checks to refuse
					// a second type-6 claim.
					DiamondRewardData.getInstance().degreeRewardReceived = true;
					taskID = config_degree_item.taskId;

					golds = config_degree_item.getGold();
					tickets = config_degree_item.getTicket();
					reward_prop = config_degree_item.getProps();
					degree_prop = config_degree_item.degreeItems;
				}
			}
		}

		// Doubling works on copies, so the config's own maps keep their values. Example: 50 gold
		// with ad_type becomes 100. Tickets are doubled and reported but never added to the
		// player here.
		if (ad_type) {
			golds = golds * 2;
			// Example: 5 tickets with ad_type become 10 in the reply.
			tickets = tickets * 2;
			degree_prop = new HashMap<>(degree_prop);
			for (Integer propId : reward_prop.keySet()) {
				reward_prop.put(propId, (reward_prop.get(propId)) * 2);
			}
			for (Integer propId : degree_prop.keySet()) {
				degree_prop.put(propId, (degree_prop.get(propId)) * 2);
			}
		}

		// Gold and items are credited after any doubling, so an ad claim grants twice the config
		// amounts.
		PlayerData.getInstance().addGold(golds);

		ItemCache.getInstance().addItems(reward_prop);

		// Types 1 and 5 share the daily task endpoint, 3 uses the weekly one; 2 and 6 both use
		// reportDailyActivity, 6 with the current config's taskId.
		if ((reward_type == 1) || (reward_type == 5)) {
			ServerApi.getInstance(mThis).reportDailyTask(String.valueOf(task_item_id), ad_type);
		} else if (reward_type == 3) {
			ServerApi.getInstance(mThis).reportWeeklyTask(String.valueOf(task_item_id), ad_type);
		} else if (reward_type == 2) {
			ServerApi.getInstance(mThis).reportDailyActivity(String.valueOf(task_item_id));
		} else if (reward_type == 4) {
			ServerApi.getInstance(mThis).reportWeeklyActivity(String.valueOf(task_item_id));
		} else if (reward_type == 6) {
			DegreeRewardConfig config_degree_item = DegreeRewardConfigManager.getInstance().getCurrent();
			if (config_degree_item != null) {
				ServerApi.getInstance(mThis).reportDailyActivity(String.valueOf(config_degree_item.taskId));
			}
		}


		JSONObject resultJson = new JSONObject();
		resultJson.put("code", 0);
		resultJson.put("message", "suc");

		JSONObject dataJson = new JSONObject();
		// finish_num is counted after the claim above, so a just-claimed daily task is already
		// included.
		dataJson.put("finish_num", TaskManager.getInstance().countRewardedDailyTasks());
		dataJson.put("gold", golds);
		dataJson.put("ticket", tickets);

		JSONArray jsonArrProp = new JSONArray();
		for (Integer propId : reward_prop.keySet()) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", propId);
			jsonObject.put("num", reward_prop.get(propId));
			jsonArrProp.add(jsonObject);
		}
		dataJson.put("prop", jsonArrProp);

		dataJson.put("is_double", 0);
		dataJson.put("daily_tips", TaskManager.getInstance().hasRedDot());
		dataJson.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
		resultJson.put("data", dataJson);

		DebugLog.log("resultJson=" + resultJson.toJSONString());

		// With ad_type set, the handle is neither answered nor released in this method.
		if (!ad_type) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, resultJson.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}

		doSave();

		JSONArray jsonArrPropReward = new JSONArray();
		for (Integer propId : degree_prop.keySet()) {
			// Entries of the Degree reward type are left out of the dialog; the other degree items
			// are listed with their possibly doubled counts.
			if (propId != RewardType.Degree.getType()) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("id", propId);
				jsonObject.put("num", degree_prop.get(propId));
				jsonArrPropReward.add(jsonObject);
			}
		}
		// Posted on the main looper after the save flag is raised.
		mHandler.post(new ResultDialogTask(jsonArrPropReward));
	}


	/**
	 * 领取任务的奖励
	 * @param luaFunctionId
	 * @param taskType
	 * @param taskId
	 */
	public static void getTaskRewardLua(int luaFunctionId, int taskType, int taskId) {
		// Guards the type-6 diamond claim: once DiamondRewardData records it as received, Lua gets
		// a failure instead. Every other type goes straight to getTaskReward without an ad.
		Log.v("XXAppActivity", "getTaskRewardLua:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getTaskRewardLua", luaFunctionId);
			if (taskType == 6) {

				if (DiamondRewardData.getInstance().degreeRewardReceived) {
					failResultToLua(luaFunctionId,
							"钻石奖励已经领取，不能重复领取");
					return;
				}
			}
			getTaskReward(luaFunctionId, taskType, taskId, false);

		}
	}


	public static void getUserBagData(int luaFunctionId) {
		// Lists every slot in ItemCache, and ids without a PropConfig get an empty name and desc.
		// end_time and surplus_time are fixed at 0, and num comes from getCount rather than from
		// the slot.
		Log.v("XXAppActivity", "getUserBagData:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getUserBagData", luaFunctionId);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("code", 0);
			jsonObject.put("message", "");
			JSONObject dataJson = new JSONObject();
			JSONArray jsonArrProps = new JSONArray();

			for (Integer propId : ItemCache.getInstance().items.keySet()) {
				PropConfig propConfig = PropConfigManager.getInstance().getConfig(propId);
				JSONObject jsonProp = new JSONObject();
				jsonProp.put("id", propId);
				jsonProp.put("name", propConfig != null ? propConfig.name : "");
				jsonProp.put("desc", propConfig != null ? propConfig.desc : "");
				jsonProp.put("end_time", 0);
				jsonProp.put("surplus_time", 0);
				jsonProp.put("num", ItemCache.getInstance().getCount(propId));
				jsonArrProps.add(jsonProp);
			}
			dataJson.put("packet_list", jsonArrProps);
			jsonObject.put("data", dataJson);
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, jsonObject.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}
	}

	public static void getWeekTaskData(int luaFunctionId) {
		// Weekly counterpart of getDayTaskData: it counts rewarded weekly tasks, lists degree
		// rewards of the weekly cycle and lists weekly tasks that have a config.
		Log.v("XXAppActivity", "getWeekTaskData:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("getWeekTaskData", luaFunctionId);
			StatisticsReporter.getInstance().report(AdType.WeekTask, "", ActionType.Show);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("code", 0);
			jsonObject.put("message", "suc");
			JSONObject dataJson = new JSONObject();
			int finishCount = 0;
			for (TaskItem weekTaskItem : TaskManager.getInstance().getWeekTasks()) {
				if (weekTaskItem.state == TaskState.Rewarded) {
					finishCount++;
				}
			}
			dataJson.put("finish_num", finishCount);
			dataJson.put("total_num", TaskManager.getInstance().getWeekTasks().size());
			dataJson.put("total_degree", TaskManager.getInstance().getWeekRewardTotal());

			JSONArray jsonArrSpeedProgess = new JSONArray();
			for (int pos = 0; pos < DegreeRewardManager.getInstance().getSortedTasks().size(); pos++) {
				DegreeRewardTask degree_reward_task = DegreeRewardManager.getInstance().getSortedTasks().get(pos);
				DegreeRewardConfig degreeItem = DegreeRewardConfigManager.getInstance().getConfig(degree_reward_task.degreeId);
				// Degree rewards of the daily cycle, and those with no config, are left out.
				if (degreeItem != null && degreeItem.type == TaskCycle.Week.getType()) {
					JSONObject jsonProgressInfo = new JSONObject();
					jsonProgressInfo.put("task_num", degree_reward_task.degreeId);
					jsonProgressInfo.put("need", degree_reward_task.targetNum);
					jsonProgressInfo.put("gold", degreeItem.getGold());
					jsonProgressInfo.put("ticket", degreeItem.getTicket());
					jsonProgressInfo.put("is_double", 0);
					jsonProgressInfo.put("actentryid", "");
					jsonProgressInfo.put("materialid", "");
					jsonProgressInfo.put("n_cashReward", degreeItem.cashReward);
					jsonProgressInfo.put("status", degree_reward_task.state.getState());
					jsonArrSpeedProgess.add(jsonProgressInfo);
				}
			}
			dataJson.put("speed_progress_list", jsonArrSpeedProgess);

			JSONArray jsonArrWeekList = new JSONArray();
			for (int pos = 0; pos < TaskManager.getInstance().getWeekTasks().size(); pos++) {
				TaskItem weekTaskItem = TaskManager.getInstance().getWeekTasks().get(pos);
				TaskConfig taskConfigItem = TaskConfigManager.getInstance().getConfig(weekTaskItem.taskId);
				if (taskConfigItem != null) {
					JSONObject jsonObjectItem = new JSONObject();
					jsonObjectItem.put("task_num", weekTaskItem.taskId);
					jsonObjectItem.put("name", taskConfigItem.name);
					jsonObjectItem.put("finish", weekTaskItem.progress);
					jsonObjectItem.put("need", taskConfigItem.need);
					jsonObjectItem.put("gold", taskConfigItem.getGold());
					jsonObjectItem.put("ticket", taskConfigItem.getTicket());
					jsonObjectItem.put("degree", taskConfigItem.degree);
					jsonObjectItem.put("is_double", 1);
					jsonObjectItem.put("actentryid", String.valueOf(taskConfigItem.id));
					jsonObjectItem.put("materialid", "");
					jsonObjectItem.put("status", weekTaskItem.state.getState());
					jsonArrWeekList.add(jsonObjectItem);
				}
			}
			dataJson.put("week_list", jsonArrWeekList);

			jsonObject.put("data", dataJson);
			DebugLog.log("resultJson=" + jsonObject.toJSONString());
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, jsonObject.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}
	}

	public static void getWithDrawHistory(int luaFunctionId) {
		// WithdrawHistoryTask runs on the main looper and owns the handle; no mThis check is made.
		mHandler.post(new WithdrawHistoryTask(luaFunctionId));
	}

	public static void gotoResume(int luaFunctionId) {
		Log.v("XXAppActivity", "gotoResume:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("gotoResume", luaFunctionId);
			// Answers code 0 without touching any state.
			JSONObject resultJson = new JSONObject();
			resultJson.put("code", 0);
			resultJson.put("message", "");
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, resultJson.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
		}
	}

	/**
	 * Called from onCreate of the root activity. It registers this instance as mThis unless one is
	 * already set, creates the handle map and starts the splash ad on the UI thread.
	 */
	private void initData() {
		if (mThis == null) {
			mThis = this;
		}

		if (mFuncIDMap == null)
			mFuncIDMap = new HashMap<String, Integer>();




		// 开屏广告
		final Activity activity = mThis;
		Log.e("xx","开屏广告 start====");
		// The splash ad is shown for mThis, which is the first registered instance and not
		// necessarily this one.
		activity.runOnUiThread(new SplashAdRunnable(activity));


	}


	/**
	 * Starts the unlimited-energy ad flow. It stops first when infinite energy is already running
	 * or unlimitedTimes has reached 2. Once the ad is requested, PowerUnlimitCallback owns the
	 * handle.
	 */
	public static void isNotLimitPower(int luaFunctionId) {
		Log.v("XXAppActivity", "isNotLimitPower:" + luaFunctionId);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("isNotLimitPower", luaFunctionId);

			PowerManager powerManager = PowerManager.getInstance();
			if (powerManager.getInfiniteTimeLeft() > 0) {
				failResultToLua(luaFunctionId,
						"当前已是无限体力状态，小伙伴抓紧通关哦。");
				return;
			}

			if (powerManager.unlimitedTimes >= 2) {
				failResultToLua(luaFunctionId,
						"今日无限体力次数已达上限。");
				return;
			}

			StatisticsReporter.getInstance().report(AdType.Energy, "无限体力", ActionType.Click);
			AdManager.showVideoAd(mThis, AdType.Energy, "无限体力", new PowerUnlimitCallback(luaFunctionId));
		}
	}


	/**
	 * Withdrawal is disabled only when SdkUtils.readChannel returns that one value; mThis must be set before
	 * calling.
	 */
	public static boolean isOpenWithdraw() {

		return !SdkUtils.readChannel(mThis).equals("10548");

	}

	/**
	 * javaToLua
	 *
	 * @param luaFunctionId   函数ID
	 * @param strData 传入lua的数据
	 */
	public static void javaToLua(final int luaFunctionId, final String strData) {
		// Queues the reply on the GL thread, where the Cocos2d-x Lua state runs, through
		// runOnGLThread; LuaCallbackTask makes the bridge call. mThis must be set.
		mThis.runOnGLThread(new LuaCallbackTask(strData, luaFunctionId));
	}



	public static void lossCheckpointViewLog(int luaId, int type) {
		// The loss page is mapped from type by CheckpointLossPage.fromType, and Lua gets an empty
		// reply.
		DebugLog.log("关卡流失页面日志", "luaFunctionId = " + luaId + ";type = " + type);
		StatisticsReporter.getInstance().report(CheckpointLossPage.fromType(type));
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaId, "");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaId);
	}

	public static void lossViewLog(int luaId, int type) {
		// Same as lossCheckpointViewLog, but type is mapped through LossPage.
		DebugLog.log("除关卡流失页面日志", "luaFunctionId = " + luaId + ";type = " + type);
		StatisticsReporter.getInstance().report(LossPage.fromType(type));
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaId, "");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaId);
	}

	/**
	 * Handles a revive request by type. Diamond revives charge the next config's diamondCost on
	 * the server through ReviveBuyCallback. Gold revives play a video ad with ReviveVideoCallback
	 * and charge nothing here. Other types only record the handle.
	 */
	public static void newRevive(int revive_type, int cur_checkpoint_id, int luaFunctionId) {
		Log.v("XXAppActivity", "newRevive:" + luaFunctionId + "，reviveType:" + revive_type + "；step:" + cur_checkpoint_id);
		if (mThis != null) {
			if (mFuncIDMap != null)
				mFuncIDMap.put("newRevive", luaFunctionId);
			int currencyType = 0;
			int sumCount = 0;
			if(revive_type == ReviveType.CostDiamond.getType()) {
				currencyType=2;
				ReviveConfig cfg = ReviveConfigManager.getInstance().getReviveConfig(PlayerData.getInstance().diamondReviveTimes + 1);
				if (cfg != null) {
					// A missing config leaves the cost at 0, and the server charge below is still
					// made.
					sumCount = cfg.diamondCost;
				}
			}else if (revive_type == ReviveType.CostGold.getType()) {
				currencyType = 1;
				StatisticsReporter.getInstance().report(AdType.Revive, "", ActionType.Click);
				AdManager.showVideoAd(mThis, AdType.Revive, "", new ReviveVideoCallback(revive_type, cur_checkpoint_id, luaFunctionId));

			}
			if(revive_type == ReviveType.CostDiamond.getType()) {
				ServerApi.getInstance(mThis).costCurrency(CostReason.Revive.getType(), currencyType, sumCount, new ReviveBuyCallback(luaFunctionId, revive_type, cur_checkpoint_id));
			}
		}
	}

	public static void obtainOwnedPurchases() {
		// Passes mThis and a null callback to ChannelSdk.onLoginPlaceholder; no Lua handle is
		// involved.
		ChannelSdk.getInstance().onLoginPlaceholder(mThis, null);
	}






    private final static String TAG = "XXAppActivity";




    public static void requestChapterData(int scriptHandler) {
        // Replies with PlayerData's chapter list and changes nothing.
        Log.v(TAG, "requestChapterData:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("requestChapterData", scriptHandler);
            }

            JSONArray chapters = PlayerData.getInstance().getChapterList();
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("message", "");
            JSONObject data = new JSONObject();
            data.put("chapter_list", chapters);
            result.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);

        }

    }


    public static void openStarBag(int scriptHandler) {
        // Claims the star box 20 stars past the last claim. Example: with 40 stars claimed, it
        // looks for a config with starCount 60 and, on success, sets the claimed total to 60.
        Log.v(TAG, "openStarBag:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("openStarBag", scriptHandler);
            }
            // 查找下一个星星礼盒的配置
            StarBagConfigManager manager = StarBagConfigManager.getInstance();
            StarBagConfig current = null;
            int targetStarCount = PlayerData.getInstance().hasGettedStarBoxStarCount + 20;
            // Past the table's largest key the top config is reused, so claims can go on beyond
            // the end of the table.
            if(targetStarCount > manager.maxKey){
                // 上限了
                current = manager.configs.get(manager.maxKey);
            }
            else{
                for (StarBagConfig item : manager.configs.values()) {
                    if(item.starCount == targetStarCount){
                        current = item;
                        break;
                    }

                }
            }

            // Without a config for the exact target count, the claim fails and the claimed total
            // is left unchanged.
            if(current == null){
                failResultToLua(scriptHandler, "领取星星礼盒失败");
                return;
            }
            PlayerData player = PlayerData.getInstance();
            player.hasGettedStarBoxStarCount += 20;
            if(current.getTicket() > 0){
                ServerApi.getInstance(mThis).reportStarGift(String.valueOf(current.id));
            }
            // Gold is added only outside review, but the reply below still reports the config
            // gold.
            if(GameConfig.reviewState == 0) {
                player.addGold(current.getGold());
            }
            ItemCache.getInstance().addItems(current.props);
            doSave();
            // response
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("message", "suc");
            JSONObject data = new JSONObject();


            // Stars still available for boxes: total stars earned minus stars already claimed.
            data.put("star_box_currnet", StageCache.getInstance().getTotalStar() - player.hasGettedStarBoxStarCount);
            data.put("ticket", current.getTicket());
            data.put("gold", current.getGold());
            data.put("is_double", 0);
            JSONArray items = new JSONArray();
            for (int key :
                    current.props.keySet()) {
                JSONObject item = new JSONObject();
                item.put("id", key);
                item.put("num", current.props.get(key));
                items.add(item);
            }
            data.put("prop", items);
            result.put("data", data);

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);

        }

    }

    /**
     * Resends the start reply for a level. It calls getStartPassLevelData, so guide state flags
     * can change here as well.
     */
    public static void refreshGameProp(int scriptHandler , int level) {


        Log.v(TAG, "refreshGameProp:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("refreshGameProp", scriptHandler);
            }
            JSONObject result = getStartPassLevelData(level);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);

        }

    }

    public static void openRedBagPage(int scriptHandler, int type) {
        Log.v(TAG, "openRedBagPage:" + scriptHandler);
        if (mThis != null) {
            if(mFuncIDMap != null) {

                mFuncIDMap.put("openRedBagPage", scriptHandler);
            }
            // The click is recorded before RedBagAdTask runs.
            StatisticsReporter.getInstance().report(AdType.SkyfallHongbao, "", ActionType.Click);
            // The red bag page is opened on the main looper, and RedBagAdTask answers the
            // handler from there.
            mHandler.post(new RedBagAdTask(type, scriptHandler));

        }

    }

    public static void requestMatchReward(int scriptHandler , String matchKey) {
        Log.v(TAG, "requestMatchReward:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("requestMatchReward", scriptHandler);
            }

            // Answers with an empty string; matchKey is not read.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, "");
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);
        }

    }

    public static void openRedBagReward(int scriptHandler , String redBagRewardKey) {
        Log.v(TAG, "openRedBagReward:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("openRedBagReward", scriptHandler);
            }
            // Fixed zero-ticket result; the key argument is not read.
            String result = "{\"code\": 0,\"message\": \"\",\"data\": {\"ticket\": 0}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, result);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);

        }

    }

    /**
     * Lists shop entries for the player's level, keeping only those whose type value is 1. Each
     * ShopItemConfig holds the parallel arrays types, values and limits, which are read at the
     * same index.
     */
    public static void requestNewShopData(int scriptHandler ) {
        Log.v(TAG, "requestShopData:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("requestShopData", scriptHandler);
            }
            StatisticsReporter.getInstance().report(AdType.Shop, "", ActionType.Show);
            PurchaseLimits limits = PurchaseLimits.getInstance();
            // Limits are reset when PurchaseLimits decides they have expired, before any counts
            // are read.
            limits.resetIfExpired();
            JSONObject root = new JSONObject();

            root.put("code", 0);
            root.put("message", "");
            JSONArray list = new JSONArray();
            int lv = PlayerData.getInstance().lv;
            for (ShopItemConfig config :
                    LevelRegistry.getInstance().getConfigs()) {
                JSONArray counts = config.types;
                int id = config.productId;

                for (int i = 0; i < counts.size(); i++) {
                    int num = counts.getIntValue(i);
                    int price = config.values.getIntValue(i);
                    // A price of -1 marks an ad-priced entry. Its type becomes 999, so it never
                    // passes the num == 1 filter below.
                    if(price == -1){
                        num = 999;
                    }
                    // Purchases so far for this product and type; read before the level check and
                    // used for the limit test.
                    int count = limits.countOf(id, num);

                    if(lv < config.minLevel){
                        continue;
                    }
                    // A config with limitType set appears only once the player has bought at least
                    // one of that product with the same type value.
                    if(config.limitType != -1 &&
                            limits.countOf(config.limitType, num) <= 0){
                        continue;
                    }
                    // 限购数量
                    int limit = config.limits.getIntValue(i);
                    // A positive limit hides the entry once it is reached; a limit of 0 or less is
                    // not enforced.
                    if(limit > 0 && count >= limit){
                        continue;
                    }

                    PropConfig prop = PropConfigManager.getInstance().getConfig(config.itemId);
                    // Entries whose item has no PropConfig are skipped.
                    if(prop != null) {
                        JSONObject item = new JSONObject();
                        item.put("product_id", config.productId);
                        item.put("item_id", config.itemId);
                        item.put("item_num", config.itemNum);
                        item.put("price", price);
                        item.put("name", config.getName());
                        item.put("desc", prop.getDesc());


                        if (num == 1) {
                            list.add(item);
                        }
                    }
                }


            }
            root.put("data", list);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, root.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);

        }

    }

    /**
     * Starts a money purchase through ChannelSdk; no mThis check is made. Unknown products fail at
     * once, and daily gifts with purchaseLimit 1 fail when DailyRecord.lastBuyTime falls on the
     * current day.
     */
    public static void recharge(int scriptHandler , int productId) {
        Log.v(TAG, "recharge:" + scriptHandler);

        if (mFuncIDMap != null) {
            mFuncIDMap.put("recharge", scriptHandler);
        }

        ShopProduct shop = ShopProductManager.getInstance().configs.get(productId);
        if(shop == null){
            failResultToLua(scriptHandler, "未知的商品，充值失败");
            return;
        }

        // 每日限购处理
        if( ProductType.fromType(shop.type) == ProductType.DailyGift  && shop.purchaseLimit == 1){
            // 查询今日是否购买
            Date lastDate =new Date(DailyRecord.getInstance().lastBuyTime);
            // The player sees a toast and Lua receives the same text as a failure.
            if(CommonUtils.isToday(lastDate)){
               showToast("每日限购一次，今日已购买，请明天再来");
               failResultToLua(scriptHandler, "每日限购一次，今日已购买，请明天再来");
               return;
            }
        }
        StatisticsReporter.getInstance().report(AdType.Recharge, shop.productId, ActionType.Click);
        // The configured price is multiplied by 100 before it is passed to ChannelSdk.pay. For
        // example, 6 becomes 600. The result reaches Lua through RechargeCallback.
        ChannelSdk.getInstance().pay(mThis, shop.price *100, shop.productId, shop.productName, new RechargeCallback(shop, productId, scriptHandler));

    }

    public static void requestGameOverBonus(int scriptHandler ,String arg ) {
        Log.v(TAG, "requestGameOverBonus:" + scriptHandler);
        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("requestGameOverBonus", scriptHandler);
            }


            // Fixed bonus configuration payload; arg is not read.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(scriptHandler, "{\"data\":{\"config\":{\"P\":{\"p01\":100,\"p02\":100,\"p03\":150,\"p04\":150},\"A\":{\"1\":\"tp01\",\"2\":\"tp01\",\"3\":\"tp01\",\"4\":\"tp01\",\"5\":\"tp01\",\"101\":\"tp02\",\"102\":\"tp03\",\"103\":\"tp03\",\"104\":\"tp03\",\"105\":\"tp03\",\"401\":\"tp04\",\"402\":\"tp04\",\"501\":\"tp05\",\"502\":\"tp05\",\"601\":\"tp04\",\"602\":\"tp04\",\"603\":\"tp04\",\"604\":\"tp04\",\"605\":\"tp04\",\"701\":\"tp04\",\"702\":\"tp04\",\"703\":\"tp04\",\"704\":\"tp04\",\"705\":\"tp04\"},\"A-SC\":{\"tp01\":[5,10,15,20,25,30,35,40,45,50,55,60,65,70,75,80,85,90,95,100,105,110,115,120,125,130,135,140,145,150],\"tp02\":[10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200,210,220,230,240,250,260,270,280,290,300],\"tp03\":[20,40,60,80,100,120,140,160,180,200,220,240,260,280,300,320,340,360,380,400,420,440,460,480,500,520,540,560,580,600],\"tp04\":[30,60,90,120,150,180,210,240,270,300,330,360,390,420,450,480,510,540,570,600,630,660,690,720,750,780,810,840,870,900],\"tp05\":[50,100,150,200,250,300,350,400,450,500,550,600,650,700,750,800,850,900,950,1000,1050,1100,1150,1200,1250,1300,1350,1400,1450,1500]},\"FORM\":\"(A*B+C)*X\",\"B\":[1,1.1,1.2,1.3,1.4],\"C\":{\"c03\":300,\"c02\":200,\"c01\":100},\"X\":1}},\"code\":1,\"msg\":\"成功\"}");
            Cocos2dxLuaJavaBridge.releaseLuaFunction(scriptHandler);

        }

    }

    public static void openXxlUrl(String url) {
        // Only logs the url; nothing is opened.
        Log.v(TAG, "openXxlUrl:" + url);
    }

    public static int readLocalKeyValueInt(String key, int initVal) {
        // Reads the same userdata file that pref writes, through mThis, so the activity must be
        // set.
        return mThis.getSharedPreferences("userdata", MODE_PRIVATE).getInt(key, initVal);
    }

    // 读取本地记录
    public static String readLocalKeyValue(String key, String initVal) {
        // Same file as readLocalKeyValueInt; initVal is returned when the key is absent.
        return mThis.getSharedPreferences("userdata", MODE_PRIVATE).getString(key, initVal);
    }

    public static void removeGameBackground() {
        // Only logs.
        Log.v(TAG, "removeGameBackground:");
    }


    /**
     * Writes the pass-level gift block into data under gift. A null gift writes zeros and an empty
     * icon. Otherwise the diamond price is used unless a positive gold price exists. Example:
     * price 50 with gold price 2000 gives buyType Gold and price 2000.
     */
    public static void passLevelGiftJson(PassLevelGift giftConfig, JSONObject data) {
        JSONObject ret = new JSONObject();

        if(giftConfig == null) {
            ret.put("id", 0);
            ret.put("buyType", 0);
            ret.put("price", 0);
            ret.put("icon", "");
            data.put("gift", ret);
            return;
        }
        ret.put("id", giftConfig.id);
        int buyType = BuyType.Diamond.getType();
        int price = giftConfig.getPrice();
        if(giftConfig.getGoldPrice() > 0){
            buyType = BuyType.Gold.getType();
            price = giftConfig.getGoldPrice();
        }
        ret.put("buyType", buyType);
        ret.put("price", price);
        ret.put("icon", giftConfig.icon);
        data.put("gift", ret);
    }

    /**
     * Buys one item for Lua. propName has the form id_count, and shippingType gives the context: 1
     * energy, 2 pre-battle, 3 shop, 4 in battle, 5 pass-level gift. buyType selects the gold, red
     * package, ad or diamond handling below.
     */
    public static void reqBuyItem(final int scriptHandler , final int buyType , String propName, final int shippingType) {
        Log.v(TAG, "reqBuyItem:" + scriptHandler + ",type:" + buyType  + ",prop:" +  propName + ",shipingType:" + shippingType
        + ",SQLKEY:" + PropKeyTable.getInstance().sqlKeyOf(propName));

        if(mThis != null){
            if(mFuncIDMap != null) {

                mFuncIDMap.put("reqBuyItem", scriptHandler);
            }

            // Example: 101_3 gives id 101 and count 3. Fewer than two parts fails before anything
            // is charged.
            final int[] propKey = CommonUtils.splitToIntArray(propName, "_");
            if(propKey.length < 2){
                failResultToLua(scriptHandler, "数据异常，购买失败");
                return;
            }

            int id = propKey[0];

            // In the shop context the first number is a shop entry id and is translated to its
            // item id. The raw first number is still what the server buy calls receive.
            if(shippingType == 3){
                ShopItemConfig giftConfig = LevelRegistry.getInstance().itemMap.get(propKey[0]);
                if(giftConfig == null){
                    failResultToLua(scriptHandler, "数据异常，购买失败");
                    return;
                }
                id = giftConfig.itemId;
            }


            final int number = propKey[1];
            PropKeyTable table = PropKeyTable.getInstance();
            String key = PropKeyTable.getInstance().keyOf(propName);
            // 查表取该键对应的价格
            for (int row = 0; row < table.rows.length; row++) {
                if (table.rows[row][0].equals(key)) {
                    key = table.rows[row][4];
                    break;
                }
            }
            final int cost = Integer.parseInt(key);

            final JSONObject result = new JSONObject();
            final JSONObject data = new JSONObject();
            final PropConfig prop = PropConfigManager.getInstance().getConfig(id);
            // A missing PropConfig is accepted only for pass-level gifts (5); every other context
            // fails with the unknown-product message.
            if(shippingType == 5 || prop != null) {
                // 检查是否能购买
                if(shippingType == 1 || shippingType == 3) {
                    // Daily purchase limits are checked only in the energy and shop contexts.
                    if(!PurchaseLimits.getInstance().canBuy(id,  BuyType.fromType(buyType))){
                        failResultToLua(scriptHandler, "今日购买次数已达上限");
                        return;
                    }
                }

                final Map<Integer, Integer> boughtItems = new HashMap<>();
                // boughtItems is what showBuyItem or the callbacks grant: the resolved id with the
                // requested count.
                boughtItems.put(id, number);
                int forCost = cost;


                BuyType buy = BuyType.fromType(buyType);
                switch (buy) {
                    case Gold:
                        // For an in-battle (4) gold purchase the price comes from the level's
                        // cost, and stays at the table cost if the level is unknown. Every other
                        // gold purchase takes its price from PurchaseLimits.getLimit, so the
                        // table cost is discarded there.
                        if(shippingType == 4){
                            LevelConfig level = LevelConfigManager.getInstance().levels.get(id);
                            if(level != null){
                                forCost = level.cost;
                            }
                        }
                        else {
                            forCost = PurchaseLimits.getInstance().getLimit(id, BuyType.Gold);
                        }

                        data.put("consume_gold", forCost);
                        data.put("consume_ticket", 0);
                        if(PlayerData.getInstance().gold < forCost  ){
                            failResultToLua(scriptHandler, "金币不足");
                            return;
                        }

                        // Gold is deducted and the purchase recorded locally only when reviewState
                        // is 0. Otherwise the only server charge is for energy (shippingType 1),
                        // and its result goes through BuyItemResultCallback.
                        if(GameConfig.reviewState == 0){
                            PlayerData player = PlayerData.getInstance();
                            long gold = player.gold;
                            if(forCost <= gold){
                                // Gold is taken only if the balance still covers it and is never
                                // driven below 0. The purchase is then recorded for the daily
                                // limit.
                                player.gold = Math.max(0L, gold - forCost);
                            }
                            PurchaseLimits.getInstance().recordPurchase(id, BuyType.Gold, 1);
                        }
                        else{
                            if(shippingType == 1) {

                                ServerApi.getInstance(mThis).costCurrency(
                                        CostReason.Energy.getType(), 1, forCost, new BuyItemResultCallback(scriptHandler, boughtItems, data));
                            }
                        }
                        break;
                    case RedPackage:
                        forCost = PurchaseLimits.getInstance().getLimit(id, BuyType.RedPackage);
                        // balance is the red package currency. The failure text depends on
                        // reviewState, but the check is the same.
                        if(PlayerData.getInstance().balance < forCost){
                            if(GameConfig.reviewState == 0) {
                                failResultToLua(scriptHandler, "红包卷不足");
                            }else{
                                // 审核版
                                failResultToLua(scriptHandler, "钻石不足");
                            }
                            return;
                        }
                        // The server purchase is not awaited and the local purchase is recorded at
                        // once. When reviewState is 0, Lua is answered by the showBuyItem step
                        // below.
                        ServerApi.getInstance(mThis).buyRedbagItem(propKey[0]);
                        PurchaseLimits.getInstance().recordPurchase(id, BuyType.RedPackage, 1);

                        data.put("consume_ticket", forCost);
                        data.put("consume_gold", 0);
                        break;
                    case Ad:
                        AdType type = AdType.Null;
                        // The ad id comes from the item's config; the context switch below only
                        // picks the tracking type.
                        String arg = prop.adId;
                        // Maps shippingType to the tracking event type. Any unlisted value keeps
                        // AdType.Null, so no click is tracked, but the ad is still shown.
                        switch (shippingType){
                            case 0:
                                // 普通点击
                                type = AdType.Null;
                                break;
                            case 1 :
                                // 体力
                                type = AdType.Energy;
                                break;
                            case 2 :
                                // 战前
                                type = AdType.BattleBefore;
                                break;
                            case 3 :
                                // 商店购买道具
                                type = AdType.Shop;
                                break;
                            case 4 :
                                // 战中
                                type = AdType.Battle;
                                break;

                        }

                        // A click is reported only for a known context. AdBuyCallback receives the
                        // id, count, reply objects and handle, and the final showBuyItem step
                        // skips ad purchases.
                        if(type !=  AdType.Null) {
                            StatisticsReporter.getInstance().report(type, arg, ActionType.Click);
                        }
                        // 打开广告
                        AdManager.showAd(mThis, type, arg, new AdBuyCallback(id, number,
                                result,
                                data,
                                scriptHandler));
                        break;
                    case Diamond:
                        data.put("consume_gold", 0);
                        data.put("consume_ticket", 0);
                        // Each diamond path charges through the server and answers Lua from its
                        // own callback (BuyItemResultCallback,
                        // PassLevelGiftBuyCallback). Shop purchases (3) do no local balance check.
                        if(shippingType == 4){
                            LevelConfig level = LevelConfigManager.getInstance().levels.get(id);
                            if(level != null){
                                forCost = level.cost;
                            }
                            // In battle the price is the level's cost when the id matches a level,
                            // and the table cost otherwise.
                            if(PlayerData.getInstance().diamond < forCost){
                                failResultToLua(scriptHandler, "钻石不足");
                                return;
                            }
                            ServerApi.getInstance(mThis).costCurrency(
                                    CostReason.InBattle.getType(), 2, forCost, new BuyItemResultCallback(scriptHandler, boughtItems, data));
                        }
                        else if (shippingType == 3) {
                            ServerApi.getInstance(mThis).buyItem(propKey[0], number, new BuyItemResultCallback(scriptHandler, boughtItems, data));
                        }
                        else if (shippingType == 5) {
                            PassLevelGiftManager gifts = PassLevelGiftManager.getInstance();
                            PassLevelGift gift = gifts.giftMap.get(id);
                            if (gift == null) {
                                failResultToLua(scriptHandler, "购买失败，请重试");
                                return;
                            }
                            // The gift's own price is checked and charged, not the table cost.
                            if (PlayerData.getInstance().diamond < gift.getPrice()) {
                                failResultToLua(scriptHandler, "钻石不足");
                                return;
                            }
                            // 消耗钻石
                            ServerApi.getInstance(mThis).costCurrency(CostReason.PassLevelGift.getType(), 2, gift.getPrice(), new PassLevelGiftBuyCallback(scriptHandler, gift, data));

                        }
                        break;
                }



                // When reviewState is 0, every non-ad purchase that reaches here is answered
                // immediately with boughtItems (id -> number) and data. That includes the diamond paths
                // that also have server callbacks.
                if(GameConfig.reviewState == 0 && BuyType.fromType(buyType) != BuyType.Ad){
                    showBuyItem(scriptHandler, boughtItems, data);
                }
                return;
            }
            else{
                failResultToLua(scriptHandler, "未知的商品");
            }

        }

    }

	

    public static void requestRechargeData(int mFuncID) {

        Log.i("XXAppActivity", "requestRechargeData:"+mFuncID);
        // Unlike the other entry points, this does not check mThis for null before use.
        if (mFuncIDMap != null) {
            mFuncIDMap.put("requestRechargeData",mFuncID);
        }
    	// Only a show event is reported; the list itself is built from
    	// InfiniteGiftManager.configs.
    	StatisticsReporter.getInstance().report(AdType.Recharge, "", ActionType.Show);
    	
    	final JSONObject object = new JSONObject();
    	object.put("code", 0);
    	object.put("message","");
    	
    	InfiniteGiftManager giftManager = InfiniteGiftManager.getInstance();
    	
    	JSONArray dataArr = new JSONArray();
	    // Sorts the shared config list in place, so the order sent to Lua is also the order other
	    // users of giftManager.configs see afterwards.
	    Collections.sort(giftManager.configs, new GiftConfigComparator(giftManager));
    	for (InfiniteGiftConfig config : giftManager.configs) {
    		JSONObject obj = new JSONObject();
    		obj.put("id", config.id);
    		obj.put("diamond", config.diamond);
    		obj.put("name", config.name+"元");
    		String desc = String.valueOf(config.diamond);
    		// Configs flagged as first pay show the first-pay bonus and others the regular bonus,
    		// each only when above 0. Example: 60 diamonds with bonus 6 and no first-pay entry
    		// give the text 60+6.
    		if(DailyRecord.getInstance().firstPay.get(config.id) != null && DailyRecord.getInstance().firstPay.get(config.id)){
    			if(config.firstPayBonus>0){
    				desc = desc + "+" + String.valueOf(config.firstPayBonus);  //如果是首充 就加上首充的奖励
    			}
    		}else{
    			if(config.bonus>0){
    				desc = desc + "+" + String.valueOf(config.bonus);
    			}
    		}
    		obj.put("reward_desc", desc);
    		obj.put("image", config.image);
    		// is_first_pay is false when DailyRecord has no entry for the id.
    		obj.put("is_first_pay",DailyRecord.getInstance().firstPay.get(config.id) != null?DailyRecord.getInstance().firstPay.get(config.id):false);
    		obj.put("first_pay_award",config.firstPayBonus);
    		dataArr.add(obj);
    	}
    	object.put("data",dataArr);
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, object.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);

    }
    /**
     * Shop page split into three lists: ad-priced entries go to adv, type 1 to ticket and type 2
     * to candy, and entries of any other type are dropped. Level, prerequisite and limit filters
     * are the same as in requestNewShopData.
     */
    public static void requestShopData(int mFuncID) {
        Log.i("XXAppActivity", "requestShopData:"+mFuncID);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("requestShopData",  mFuncID);
		}
    	StatisticsReporter.getInstance().report(AdType.Shop, "", ActionType.Show);

		PurchaseLimits purchaseLimits = PurchaseLimits.getInstance();
		purchaseLimits.resetIfExpired();
		
		JSONObject object = new JSONObject();
		object.put("code", 0);
		object.put("message","");
		
		JSONArray candy = new JSONArray();
		JSONArray ticket = new JSONArray();
		JSONArray adv = new JSONArray();
		JSONObject data = new JSONObject();
		int playerLevel = PlayerData.getInstance().lv;
		
		for (ShopItemConfig config : LevelRegistry.getInstance().getConfigs()) {
			JSONArray types = config.types;
			int productId = config.productId;
			for (int i = 0; i < types.size(); ++i) {
				int type = types.getIntValue(i);
				int price = config.values.getIntValue(i);
				if(price == -1){ //表示是视频
				    type = 999;
                }
				// Purchases so far for this product and type, used both for the limit test and for
				// the remaining count.
				int boughtCount = purchaseLimits.countOf(productId, type);
				if (playerLevel < config.minLevel)
					continue;
				// shown only after the required product has been bought
				if (config.limitType != -1){
					if(purchaseLimits.countOf(config.limitType,  type) <= 0) {
						continue;
					}
				}

				int buy_limit = config.limits.getIntValue(i);  //购买上限
				if (buy_limit > 0) {
					if(boughtCount >= buy_limit){
					    continue;
                    }else{
                        // buy_limit becomes what is left to buy. Example: limit 3 with 1 bought
                        // sends 2, while a limit of 0 is sent unchanged as 0.
                        buy_limit -= boughtCount;
                    }
				}
				JSONObject entry = new JSONObject();
				entry.put("productId",config.productId);
				entry.put("id",config.id);
				entry.put("name", config.getName());
				// type, desc, status and prop are the same fixed values for every entry.
				entry.put("type", 0);
				entry.put("desc", "");
				entry.put("value", price);
				entry.put("buy_limit", buy_limit);
				entry.put("status", 1);
				entry.put("prop", new JSONArray());   //道具
				// A price of -1 puts the entry in adv whatever its type value, because type was
				// replaced by 999 above.
				if(price == -1){  //用广告购买
					adv.add(entry);
				}else if(type == 1){ //ticket
					ticket.add(entry);
				}else if(type == 2){  //candy
					candy.add(entry);
				}
			}
		}
		
		data.put("candy", candy);
		data.put("ticket",ticket);
		data.put("adv",adv);
		object.put("data", data);
		
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, object.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);
    }

    /**
     * Starts the user-info flow: GameState is refreshed, then AuthRunnable on the main looper owns
     * the handle.
     */
    public static void requestUserInfo(int mFuncID) {
        Log.i("XXAppActivity", "requestUserInfo:"+mFuncID);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("userInfo",  mFuncID);
		}
		
		// Reported before any authentication work starts.
		StatisticsReporter.getInstance().report("启动客户端-游戏开始登录");
		GameState.getInstance().refresh();
		mHandler.post(new AuthRunnable(mFuncID));

    }

    public static void saveLocalKeyValue (final String key, final String Value) {
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.putString(key, Value);
        // commit writes synchronously and blocks the caller until the file is written. pref must
        // already be set by onCreate.
        localEditor.commit();
    }
    public static void saveLocalKeyValueInt (final String key, final int Value) {
        SharedPreferences.Editor localEditor = pref.edit();
        localEditor.putInt(key, Value);
        // Same as saveLocalKeyValue for an int value.
        localEditor.commit();
    }

    public static void seeAdaddPower(int mFuncID){
        Log.i("XXAppActivity", "seeAdaddPower:"+mFuncID);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("seeAdaddPower",  mFuncID);
		}
		// Replies success with empty data and grants no energy.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, "{\"code\":0,\"message\":\"\",\"data\":{}}");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);
    }

    public static void setVibrator() {
        Log.v("XXAppActivity", "showVibrator()");
        	//不震动
    }

	/**
	 * Lets Lua set reviewState, but only on one specific channel; on any other channel the current
	 * value is kept and echoed back. The reply also carries the channel id and show_log false.
	 */
	public static void reviewStatus(int mFuncID, int status) {
        Log.v("XXAppActivity", "reviewStatus()");
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("reviewStatus",  mFuncID);
		}

		String channelId = SdkUtils.readChannel(mThis);

		DebugLog.log("reviewStatus>>>>>>>>>>>>>>>0>"+GameConfig.reviewState+",,"+channelId);
		if(channelId.equals("10576")){
            GameConfig.reviewState = status;
        }
		DebugLog.log("reviewStatus>>>>>>>>"+GameConfig.reviewState);
		JSONObject object = new JSONObject();
		object.put("status", GameConfig.reviewState);
		object.put("channelId", channelId);
		object.put("show_log",false);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mFuncID, object.toJSONString());
		Cocos2dxLuaJavaBridge.releaseLuaFunction(mFuncID);
    }

    public static void showBuyItem(final int luaFunc, final Map<Integer, Integer> items, JSONObject data) {
    	// Grants every item and raises the save flag. It then answers Lua through javaToLua on the
    	// GL thread and posts the result dialog with the same items on the main looper.
    	for (Integer key : items.keySet()) {
    		ItemCache.getInstance().addItem(key, items.get(key));  //道具
    	}

    	doSave();
        JSONObject result =  new JSONObject();
        result.put("code", 0);
        result.put("message", "suc");
        result.put("data",data);
        DebugLog.log("buyItem:"+result.toJSONString());
        javaToLua(luaFunc,result.toJSONString());
        JSONArray array = new JSONArray();
		for (Integer key : items.keySet()) {
			JSONObject obj = new JSONObject();
            obj.put("id",key);
            obj.put("num",items.get(key));
            array.add(obj);
		}
        mHandler.post(new ResultDialogTask(array)); //弹出获得道具的界面
    }
    
    public static void setGameVolume(final boolean bMusic, final boolean bEffect) {
		Log.v("XXAppActivity", "setGameVolume:"+bMusic);
	}

    public static void showGameRevive(final int challenge_id, final String elim, int luaFunc) {
        Log.v("XXAppActivity", "showGameRevive:"+luaFunc+"，challenge_id:"+challenge_id+"；elims:"+elim);
        if(mThis == null){ return; }
        if(mFuncIDMap != null) {
			mFuncIDMap.put("showGameRevive",  luaFunc);
		}
        // PlayerData holds the revive counters: LuaCallbackHandler raises them, and subGameData
        // resets them when ispass is 3.
        PlayerData player = PlayerData.getInstance();
        boolean bShow = false;
        // The revive dialog shows while either counter is below its cap (ad revives under 3 or free revives
        // under 2); only when both caps are reached does Lua get result 0 at once.
        bShow = (player.adReviveTimes < 3 || player.freeReviveTimes < 2) ;
        if(bShow){
        	// ReviveDialogTask owns the handle from here on.
        	mHandler.post(new ReviveDialogTask(luaFunc));
        } else {
            // result 0 with step 0 tells Lua that no revive is offered.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, "{\"result\": 0,\"step\": 0}");
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    
    }



    /**
     * Settles a finished level from the JSON in jd (is_success, lv, star, score, goods). On
     * success it refunds energy, advances lv, updates star boxes, tasks and the server score, and
     * computes star rewards. Lua is answered either directly on the fast path or through
     * LevelSettleTask, and on failure it saves and replies with zero rewards.
     */
    public static void showGameSettle(String jd, int nFuncID) {
        Log.v("XXAppActivity", "showGameSettle:" + nFuncID + "；jd = " + jd);
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("showGameSettle", nFuncID);
        }
        // Pending pre-battle items are cleared whether the level was won or lost.
        StageCache.getInstance().pendingProps.clear();
        JSONObject jo = JSON.parseObject(jd);
        boolean isSuccess = jo.getBoolean("is_success");
        int level = jo.getIntValue("lv");
        int nextLevel = level + 1;
        int star = jo.getIntValue("star");
        int score = jo.getIntValue("score");
        if(level>10) {
            // A win on the player's current or a later level above 10 returns the start cost,
            // capped at 30. Example: energy 28 with cost 5 becomes 30.
            if (!PowerManager.getInstance().isFull() && isSuccess && level>=PlayerData.getInstance().lv) {
                PowerManager powerManager = PowerManager.getInstance();
                int addPower = (int) GlobalConfig.getInstance().getValue(1);
                // power is capped at 30
                powerManager.energy = Math.min(powerManager.energy + addPower, 30);
            }
        }
        // failCount tracks losses on the current level only, wrapping to 0 after two, and a win
        // resets it. Example: two losses in a row give 1, then 0.
        if(level==PlayerData.getInstance().lv){
            if(!isSuccess){
                StageCache.getInstance().failCount = StageCache.getInstance().failCount+1;
                if(StageCache.getInstance().failCount>=2){
                    StageCache.getInstance().failCount = 0;
                }
            }else{
                StageCache.getInstance().failCount = 0;
            }

        }
        // A template must exist for this level, because the gift lookup below reads
        // template.passGiftId directly.
        LevelConfig template = LevelConfigManager.getInstance().getConfig(level);

        PassLevelGift gift = PassLevelGiftManager.getInstance().giftMap.get(template.passGiftId);
        int removeNum = 0;
        if (isSuccess) {
            // goods is a comma-separated list of id_count pairs, and removeNum sums the counts.
            // Example: 3_4,5_2 gives 6, and entries without a count part add nothing.
            String gameRemoveString = jo.getString("goods");
            if (gameRemoveString != null) {
                String[] gameRemoves;
                if (CommonUtils.isBlank(gameRemoveString)) {
                    gameRemoves = new String[0];
                } else {
                    gameRemoves = gameRemoveString.split(Pattern.quote(","));
                }
                for (String gameRemove : gameRemoves) {
                    int[] ids = CommonUtils.splitToIntArray(gameRemove, "_");
                    if (ids.length > 1) {
                        removeNum += ids[1];
                    }
                }
            }
            // A new record means the level is at or above lv; lv then moves to level + 1.
            boolean isNewRecord = nextLevel > PlayerData.getInstance().lv;
            if (isNewRecord) {
                StatisticsReporter.getInstance().reportLevelResult(level, isSuccess);
                PlayerData.getInstance().lv = nextLevel;
                ItemCache.getInstance().refreshEndTimes();
                Collection<ItemSlot> items = ItemCache.getInstance().items.values();
                // Unlocked infinite bombs and magic blocks get an end time of now plus duration
                // times count minutes. Example: duration 30 with 2 held ends 60 minutes from now.
                for(ItemSlot slot : items) {
                    PropConfig propConfig  = PropConfigManager.getInstance().getConfig(slot.itemId);
                    if(propConfig == null){
                        continue;
                    }
                    if(ItemType.fromType(propConfig.type) == ItemType.InfiniteBomb){
                        if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.BOMB.getType())) {
                            slot.infiniteUseEndTime = CommonUtils.addMinutes(new Date(), propConfig.duration * slot.itemNum).getTime();
                        }
                    }else if(ItemType.fromType(propConfig.type) == ItemType.InfiniteMagicBlock){
                        if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getThreshold(PropKind.MAGIC_BUBBLE.getType())) {
                            slot.infiniteUseEndTime = CommonUtils.addMinutes(new Date(), propConfig.duration * slot.itemNum).getTime();
                        }
                    }
                }
            }
            // On a new record the previous best is taken as 0 for reward purposes.
            int oldBestStar = isNewRecord ? 0 : StageCache.getInstance().getBestStars(level);
            StageCache stageCache = StageCache.getInstance();
            StageData stageData = stageCache.stages.get(level);
            if (stageData != null) {
                StarBoxManager starBoxManager = StarBoxManager.getInstance();
                // Only the improvement over the stored best adds stars, and it is computed before
                // bestStar is updated below. Example: best 1 and star 3 add 2.
                int addStars = Math.max(0, star - stageCache.getBestStars(level));
                starBoxManager.lastChangeBeforeStar = starBoxManager.currentStar;
                starBoxManager.currentStar = starBoxManager.lastChangeBeforeStar + addStars;
                // mark every star box whose threshold is now reached as completed
                for (Integer threshold : starBoxManager.boxStatusMap.keySet()) {
                    // Boxes whose threshold the new total reaches move from UnCompleted to
                    // Completed; addNewStarBoxReward later moves them to Rewarded.
                    if (starBoxManager.currentStar >= threshold && starBoxManager.boxStatusMap.get(threshold) == StarBoxStatus.UnCompleted) {
                        starBoxManager.boxStatusMap.put(threshold, StarBoxStatus.Completed);
                    }
                }
                stageData.bestStar = Math.max(stageData.bestStar, star);
            }
            ServerApi.getInstance(mThis).submitLevelScore(String.valueOf(level), String.valueOf(score), String.valueOf(star));
            // Task progress: one play, one three-star finish when star is 3, the score, the stars
            // and the removed blocks. A passed checkpoint counts only on a new record.
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PlayCount, 1);
            if (star == 3) {
                TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpCountByThreeStarFinish, 1);
            }
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpScore, score);
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpStar, star);
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.RemoveBlock, removeNum);
            if(isNewRecord) {
                TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PassCheckpoint, level);
            }
            if(isNewRecord) {
                int stage = GuideConfigManager.getInstance().getThreshold(PropKind.NEW_PLAYER_TASK.getType());
                // Clearing the level just below the unlock level of the new-player tasks starts
                // the new-player period: its start time, the reset timers and that day's tasks.
                if (stage > 0 && level == stage-1) {
                    PlayerData.getInstance().newPlayerTaskStartTime = new Date().getTime();
                    TaskResetTimer.getInstance().initTimes();
                    TaskManager.getInstance().initNewPlayerTasks(PlayerData.getInstance().newPlayerTaskDay);
                }
            }
            int rewardTicket = 0;
            // reviewState selects which reward type becomes rewardTicket. Diamond is used when it is
            // nonzero, and RedPacket when it is 0. The same rules apply in both branches.
            if(GameConfig.reviewState!=0) {
                // Star rewards are paid only when the result beats the old best and either it is a
                // new record or a previous best exists; a replay with old best 0 pays nothing. On
                // a new record every threshold up to star pays, otherwise only thresholds above
                // oldBestStar. Example: thresholds 1, 2 and 3 worth 10 each give 20 for a 2-star
                // new record, and 20 for a replay from 1 to 3.
                if (star >= 1 && (isNewRecord || oldBestStar != 0) && star > oldBestStar) {
                    if (isNewRecord) {
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                Map<Integer, Integer> rewards = template.starRewards.get(i);
                                for (int rwdType : rewards.keySet()) {
                                    if (rwdType == RewardType.Diamond.getType()) {
                                        int count = rewards.get(rwdType);
                                        rewardTicket += count;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                if(i>oldBestStar) {
                                    Map<Integer, Integer> rewards = template.starRewards.get(i);
                                    for (int rwdType : rewards.keySet()) {
                                        if (rwdType == RewardType.Diamond.getType()) {
                                            int count = rewards.get(rwdType);
                                            rewardTicket += count;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }else{
                if (star >= 1 && (isNewRecord || oldBestStar != 0) && star > oldBestStar) {
                    if (isNewRecord) {
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                Map<Integer, Integer> rewards = template.starRewards.get(i);
                                for (int rwdType : rewards.keySet()) {
                                    if (rwdType == RewardType.RedPacket.getType()) {
                                        int count = rewards.get(rwdType);
                                        rewardTicket += count;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                if(i>oldBestStar) {
                                    Map<Integer, Integer> rewards = template.starRewards.get(i);
                                    for (int rwdType : rewards.keySet()) {
                                        if (rwdType == RewardType.RedPacket.getType()) {
                                            int count = rewards.get(rwdType);
                                            rewardTicket += count;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }

            int rewardGold = 0;
            // Gold follows the same threshold rules as rewardTicket, independent of reviewState.
            if (star >= 1 && (isNewRecord || oldBestStar != 0) && star > oldBestStar) {
                if (isNewRecord) {
                    for (int i : template.starRewards.keySet()) {
                        if (star >= i) {
                            Map<Integer, Integer> rewards = template.starRewards.get(i);
                            for (int rwdType : rewards.keySet()) {
                                if (rwdType == RewardType.Gold.getType()) {
                                    int count = rewards.get(rwdType);
                                    rewardGold += count;
                                }
                            }
                        }
                    }
                } else {
                    for (int i : template.starRewards.keySet()) {
                        if (star >= i) {
                            if(i>oldBestStar) {
                                Map<Integer, Integer> rewards = template.starRewards.get(i);
                                for (int rwdType : rewards.keySet()) {
                                    if (rwdType == RewardType.Gold.getType()) {
                                        int count = rewards.get(rwdType);
                                        rewardGold += count;
                                    }
                                }
                            }
                        }
                    }
                }

            }
            JSONObject resultJson = new JSONObject();
            resultJson.put("gameround", level);
            resultJson.put("gamescore", score);
            resultJson.put("starlev", star);
            resultJson.put("gold", rewardGold);
            resultJson.put("redPacket", rewardTicket);

            // Only the first entry of itemRewards is described, and only on a new record;
            // otherwise isHasReward depends on gold or ticket.
            if(isNewRecord && template.itemRewards.size()>0 ){
                for (int i : template.itemRewards.keySet()) {
                    resultJson.put("itemRewardId", i);
                    resultJson.put("itemRewardNum", template.itemRewards.get(i));
                    break;
                }
                resultJson.put("isHasReward", true);
            }else{
                resultJson.put("itemRewardId", 0);
                resultJson.put("itemRewardNum",0);
                if(rewardGold>0 || rewardTicket>0){
                    resultJson.put("isHasReward", true);
                }else {
                    resultJson.put("isHasReward",false);
                }
            }
            // State kept for later calls: curWithDrawTipsLv and the guide step 5 trigger, plus
            // curResultJson and curStageTemplate for _getSupTicketReward.
            PlayerData.getInstance().curWithDrawTipsLv = level;
            GuideConfigManager.getInstance().triggerStep(5);
            curResultJson  = resultJson;
            curStageTemplate = LevelConfigManager.getInstance().getConfig(level);
            // Fast path: reviewState 0, logging enabled, a level config in PlayerData and a new
            // record. Gold and level items are granted here, and Lua is answered directly with the
            // surprise ticket fields.
            if(GameConfig.reviewState==0 && GameConfig.loggingEnabled) {
                if(PlayerData.getInstance().getLevelConfig(level)!=null && isNewRecord){
                    PlayerData.getInstance().guideStep5Finish = 1;
                    int ticket = curStageTemplate.surprisedTicket;
                    settle_addRedPacket = rewardTicket;
                    settle_currentLevel = level;
                    settle_newPassStar = star;
                    // The ticket amount is only reported to Lua; no balance changes here.
                    final int addTicket = rewardTicket * 1;
                    int addGold = rewardGold * 1;
                    PlayerData.getInstance().addGold(addGold);
                    if (isNewRecord) {
                        ItemCache.getInstance().addItems(template.itemRewards);
                    }
                    doSave();
                    JSONObject result = new JSONObject();
                    JSONObject data = TextBuilder.buildResult(0,result,"code","message","");
                    data.put("ticket",addTicket);
                    data.put("gold", addGold);
                    data.put("is_new_record", isNewRecord);
                    data.put("daily_tips", TaskManager.getInstance().hasRedDot());
                    data.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
                    data.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
                    data.put("iSContinue", true);
                    Log.v("surprised_ticket","surprised_ticket:" + ticket);
                    data.put("surprised_ticket",ticket);
                    data.put("surprised_next", 0);
                    data.put("surprised_is_adv", curStageTemplate.surprisedAdv==1);
                    // passLevelGiftJson(null) writes the zeroed gift block, so no pass-level gift
                    // is offered on the fast path.
                    passLevelGiftJson(null,data);
                    result.put("data", data);
                    javaToLua(nFuncID,result.toJSONString());
                    // Stored after the reply so a later getSupTicketReward multiplies this level's
                    // ticket.
                    curSurprised_ticket = ticket;
                    return;
                }
            }
            // Every other successful settle hands all computed values, the gift and the handle to
            // LevelSettleTask on the main looper.
            mHandler.post(new LevelSettleTask(rewardTicket, level, star, rewardGold, isNewRecord, template,gift, nFuncID,resultJson));
        } else {
            // On failure nothing is granted, and the pass-level gift for the level is offered in
            // the reply.
            doSave();
            final JSONObject result = new JSONObject();
            final JSONObject data = TextBuilder.buildResult(0, result, "code", "message", "");
            data.put("ticket", 0);
            data.put("gold", 0);
            data.put("is_new_record", false);
            data.put("daily_tips", TaskManager.getInstance().hasRedDot());
            data.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
            data.put("iSContinue", false);
            data.put("surprised_ticket",0);
            data.put("surprised_next",0);
            data.put("surprised_is_adv",false);
            passLevelGiftJson(gift,data);
            result.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nFuncID, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(nFuncID);
        }
    }



    public static void showGetInfoRetry(){
        // Needs mThis; no handle is involved.
        mThis.runOnUiThread(new GetInfoRetryTask());
    }


    public static void showInviationView(int nFuncID) {
        // Lua is answered before the invite page is queued.
        javaToLua(nFuncID,"");
        mHandler.post(new InvitePageTask());
    }



    public static void showLevelRanking(final int nFuncID, int accid, int gameid) {
        // Replies with an embedded sample ranking; accid and gameid are not read.
        TextBuilder.logValue("showLevelRanking:", nFuncID, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("showLevelRanking", nFuncID);
        }

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nFuncID, "{\"code\":0,\"message\":\"suc\",\"data\":{\"current_rank\":100,\"current_lv\":5,\"rank_list\":[{\"rank\":1,\"accid\":\"dggsdgsd\",\"nickname\":\"张三1张三张三张三三张三\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"65\"},{\"rank\":2,\"accid\":\"xxxxxxx\",\"nickname\":\"张三2\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"55\"},{\"rank\":3,\"accid\":\"gdgsdfdff\",\"nickname\":\"uuu\\\\ffs\",\"figure_url\":\"https://avatar-b.example/face/132\",\"lv\":\"45\"},{\"rank\":4,\"accid\":\"xxxxxxx\",\"nickname\":\"张三4\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":5,\"accid\":\"xxxxxxx\",\"nickname\":\"张三5\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":6,\"accid\":\"xxxxxxx\",\"nickname\":\"张三6\",\"figure_url\":\"http:sadsadasd\",\"lv\":\"35\"},{\"rank\":7,\"accid\":\"xxxxxxx\",\"nickname\":\"张三7\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":8,\"accid\":\"xxxxxxx\",\"nickname\":\"张三8\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":9,\"accid\":\"xxxxxxx\",\"nickname\":\"张三9\",\"figure_url\":\"http:sadsadasd\",\"lv\":\"35\"},{\"rank\":10,\"accid\":\"xxxxxxx\",\"nickname\":\"张三10\",\"figure_url\":\"http:\\\\/\\\\/avatar-c.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":11,\"accid\":\"dggsdgsd\",\"nickname\":\"张三1张三张三张三三张三\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"65\"},{\"rank\":12,\"accid\":\"xxxxxxx\",\"nickname\":\"张三2\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"55\"},{\"rank\":13,\"accid\":\"gdgsdfdff\",\"nickname\":\"uuu\\\\ffs\",\"figure_url\":\"https://avatar-b.example/face/132\",\"lv\":\"45\"},{\"rank\":14,\"accid\":\"xxxxxxx\",\"nickname\":\"张三4\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":15,\"accid\":\"xxxxxxx\",\"nickname\":\"张三5\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":16,\"accid\":\"xxxxxxx\",\"nickname\":\"张三6\",\"figure_url\":\"http:sadsadasd\",\"lv\":\"35\"},{\"rank\":17,\"accid\":\"xxxxxxx\",\"nickname\":\"张三7\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":18,\"accid\":\"xxxxxxx\",\"nickname\":\"张三8\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\",\"lv\":\"35\"},{\"rank\":19,\"accid\":\"xxxxxxx\",\"nickname\":\"张三9\",\"figure_url\":\"http:sadsadasd\",\"lv\":\"35\"},{\"rank\":20,\"accid\":\"xxxxxxx\",\"nickname\":\"张三10\",\"figure_url\":\"http:\\\\/\\\\/avatar-c.example\\\\/face/100\",\"lv\":\"35\"}]}}");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(nFuncID);
    }







// #Lua调用Java接口

    /**
     * * Lua调用Java: 文本提示
     * @param msg:文本描述
     */
    public static void showToast(String msg) {
        Log.v("XXAppActivity", "showToast:" + msg);
        // Toasts are dropped while mThis is null; otherwise ToastRunnable shows msg from the main
        // looper.
        if (mThis != null) {
            mHandler.post(new ToastRunnable(msg));
        }
    }

    /**
     * Lua调用Java: 显示失败 重试界面
     * @param funcID:java回调lua 参数;
     * @param msg :描述
     */
    public static void showRetry(final int funcID, final String msg) {
        // No null check is made, so mThis must be set.
        mThis.runOnUiThread(new LoginFailTask(msg,funcID));
    }

    /**
     * Lua调用Java: 提现记录
     */
    public static void showRedWithDraw(final int luaFunctionId) {
        Log.v("XXAppActivity", "showRedWithDraw:" + luaFunctionId);
        if (mThis != null) {
            if(mFuncIDMap != null){
                mFuncIDMap.put("showRedWithDraw", luaFunctionId);
            }

            // The withdraw screen is queued on the UI thread; Lua is answered at once, without
            // waiting for that screen.
            mThis.runOnUiThread(new RedWithDrawRunnable());
            javaToLua(luaFunctionId, "");
        }
    }

    /**
     * Lua调用Java: 红包
     */
    public static void showRedPackage() {
        // WithdrawRunnable runs on the main looper; there is no handle and no mThis check.
        mHandler.post(new WithdrawRunnable());
    }

    /**
     * Lua调用Java: 用户中心
     */
    public static void showUserCenter(final int luaFunctionId){
        Log.v("XXAppActivity", "showUserCenter:" + luaFunctionId);
        // No mThis check is made. The page is queued, and Lua is answered at once with code 0.
        mHandler.post(new UserCenterRunnable());

        JSONObject json = new JSONObject();
        json.put("code", Integer.valueOf(0));
        json.put("message", "");

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }

    /**
     * Lua调用Java: 提现攻略
     */
    public static void showWithDrawRule(final int luaFunctionId) {
        // Answered before the rule page is queued.
        javaToLua(luaFunctionId,"");
        mHandler.post(new WithDrawRuleRunnable());
    }

    /**
     * Lua调用Java: 免费抽奖
     * @param luaFunctionId
     */
    public static void showfreeLottery(final int luaFunctionId) {
        Log.v("XXAppActivity", "showfreeLottery:" + luaFunctionId);
        if (mThis != null) {
            if(mFuncIDMap != null){
                mFuncIDMap.put("showfreeLottery", luaFunctionId);
            }
            // LotteryCallback owns the handle once the ad is requested.
            StatisticsReporter.getInstance().report(AdType.Lottery, "", ActionType.Click);
            AdManager.showAd(XXAppActivity.mThis, AdType.Lottery, "", new LotteryCallback(luaFunctionId));
        }
    }

    /**
     * Lua调用Java: 抽奖页面数据
     * @param luaFunctionId
     */
    public static void showLotteryIndex(final int luaFunctionId) {
        Log.v("XXAppActivity", "showLotteryIndex:" + luaFunctionId);
        if (mThis != null) {
            if(mFuncIDMap != null){
                mFuncIDMap.put("showLotteryIndex", luaFunctionId);
            }
            LotteryManager lotteryManager = LotteryManager.getInstance();
            // 记录的日期不是今天时, 更新日期并保存
            if (!DisplayUtils.isToday(lotteryManager.lastDay)) {
                TaskManager.getInstance().addProgress(401, 1);
                lotteryManager.lastDay = DisplayUtils.today();
                doSave();
            }
            // When no draws remain, a show event is reported, and is_free in the reply is true in
            // exactly that case.
            int surplusTimes = LotteryManager.getInstance().getSurplusTimes();
            if (surplusTimes == 0) {
                StatisticsReporter.getInstance().report(AdType.Lottery, "", ActionType.Show);
            }
            JSONObject json = new JSONObject();
            json.put("code", Integer.valueOf(0));
            json.put("message", "");
            JSONObject data = new JSONObject();
            data.put("surplus_times", Integer.valueOf(surplusTimes));
            data.put("reset_time", Long.valueOf(LotteryManager.getInstance().getSurplusTimes() <= 0 ? 10L : 0L));
            data.put("reset_time", Integer.valueOf(15));
            data.put("is_free", Boolean.valueOf(surplusTimes == 0));
            json.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 每日签到页面数据
     * @param luaFunctionId
     */
    public static void showTodaySignData(final int luaFunctionId) {
        Log.v("XXAppActivity", "showTodaySignData:" + luaFunctionId);
        if (mThis != null) {
            if(mFuncIDMap != null){
                mFuncIDMap.put("showTodaySignData", luaFunctionId);
            }
            // currentDay is set by getSignData, so the reported gold is that of the day
            // getSignData last selected. signIn(0) then builds the reply.
            SignInManager manager = SignInManager.getInstance();
            int rewardGold = manager.getRewardGold(manager.currentDay);
            ServerApi.getInstance(mThis).reportDailySign(rewardGold);
            // 返回结果数据
            JSONObject json = manager.signIn(0);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            // Progress is pushed to the server after Lua is answered.
            ServerApi.getInstance(mThis).saveProgress();
        }
    }

    /**
     * Lua调用Java: 显示关卡星级排行榜
     * @param luaFunctionId
     * @param page_num
     * @param page_size
     */
    public static void showLevelStarRanking(final int luaFunctionId, int page_num, int page_size){
        Log.v("XXAppActivity", "showLevelStarRanking:"+luaFunctionId+"；page_num:"+page_num+"；page_size:"+page_size);
        if(mThis == null){
            return;
        }

        if(mFuncIDMap != null){
            mFuncIDMap.put("showLevelStarRanking", luaFunctionId);
        }

        // Pages above 2 prefetch the following page; pages 1 to 3 are requested by userInfoToLua.
        // Example: page 3 requests page 4.
        if(page_num > 2){
            RankManager.getInstance().requestStarRank(String.valueOf(page_num+1));
        }

        // Only cached data is returned; an empty page fails, and the prefetch may fill it for a
        // later call.
        if (RankManager.getInstance().getStarRank(page_num).size() > 0) {
            String json = RankManager.getInstance().getStarRank(page_num).toJSONString();
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }else{
            failResultToLua(luaFunctionId, "获取排行榜数据失败，请稍后重试");
        }
    }

    /**
     * Lua调用Java: 显示分数排行榜
     * @param luaFunctionId
     * @param page_num
     * @param page_size
     * @param id 排行榜id
     */
    public static void showScoreRanking(final int luaFunctionId, int page_num, int page_size, int id){
        Log.v("XXAppActivity", "showScoreRanking:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showScoreRanking", luaFunctionId);
            }

            // 返回结果数据
            JSONObject data = RankManager.getInstance().scoreRankData.get(id);
            if(data != null && data.size() > 0){
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, data.toJSONString());
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }else{
                failResultToLua(luaFunctionId,"获取排行榜数据失败。");
            }
        }
    }

    /**
     * Lua调用Java: 显示关卡星星排行榜
     * @param luaFunctionId
     * @param page_num
     * @param page_size
     */
    public static void showStarRank(final int luaFunctionId, int page_num, int page_size) {
        Log.v("XXAppActivity", "showStarRank:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showStarRank", luaFunctionId);
            }

            // Embedded sample ranking; the page arguments are not read.
            String rankStr = "{\"code\":0,\"message\":\"\",\"data\":{\"current_rank\":111,\"current_star\":156,\"rank_list\":[{\"rank\":1,\"accid\":\"demoaccid01\",\"nickname\":\"玩家一\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey01&s=100&t=1556431018\",\"star\":191},{\"rank\":2,\"accid\":\"demoaccid02\",\"nickname\":\"玩家二\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey02&s=100&t=1555717839\",\"star\":265},{\"rank\":3,\"accid\":\"demoaccid03\",\"nickname\":\"玩家三\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey03&s=100&t=1579276045\",\"star\":197},{\"rank\":4,\"accid\":\"demoaccid04\",\"nickname\":\"玩家四\",\"figure_url\":\"https:\\\\/\\\\/cdn.example\\\\/uploads\\\\/default_avatar.png\",\"star\":201},{\"rank\":5,\"accid\":\"demoaccid05\",\"nickname\":\"玩家五\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey05&s=100&t=1585207345\",\"star\":37},{\"rank\":6,\"accid\":\"demoaccid06\",\"nickname\":\"玩家四\",\"figure_url\":\"https:\\\\/\\\\/cdn.example\\\\/uploads\\\\/default_avatar.png\",\"star\":34},{\"rank\":7,\"accid\":\"demoaccid07\",\"nickname\":\"玩家六\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey07&s=100&t=1555601641\",\"star\":33},{\"rank\":8,\"accid\":\"demoaccid08\",\"nickname\":\"玩家七\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey08&s=100&t=1555395461\",\"star\":31},{\"rank\":9,\"accid\":\"demoaccid09\",\"nickname\":\"玩家八\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey09&s=100&t=1586748264\",\"star\":24},{\"rank\":10,\"accid\":\"demoaccid10\",\"nickname\":\"玩家四\",\"figure_url\":\"https:\\\\/\\\\/cdn.example\\\\/uploads\\\\/default_avatar.png\",\"star\":24}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, rankStr);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 显示步数排行榜
     * @param luaFunctionId
     * @param page_num
     * @param page_size
     */
    public static void showStepRanking(final int luaFunctionId, int page_num, int page_size, int id) {
        Log.v("XXAppActivity", "showStepRanking:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showStepRanking", luaFunctionId);
            }

            // Embedded sample ranking; page and id arguments are not read.
            String reply = "{\"code\":0,\"message\":\"suc\",\"data\":{\"current_rank\":1,\"current_step\":5,\"rank_list\":[{\"rank\":1,\"accid\":\"qqqqq\",\"nickname\":\"大名1\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":1},{\"rank\":2,\"accid\":\"wwwww\",\"nickname\":\"大名2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":2},{\"rank\":3,\"accid\":\"eeeee\",\"nickname\":\"大名3\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":3},{\"rank\":4,\"accid\":\"rrrrr\",\"nickname\":\"大名4\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":4},{\"rank\":5,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":6,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":7,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":8,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":9,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":10,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":11,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, reply);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 展示签到页面
     * @param luaFunctionId
     */
    public static void showSignView(final int luaFunctionId) {
        Log.v("XXAppActivity", "showSignView:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showSignView", luaFunctionId);
            }
            // Fixed empty success reply.
            String reply = "{\"code\":0,\"message\":\"\",\"data\":{}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, reply);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 展示比赛弹框
     * @param luaFunctionId
     */
    public static void showMatchPopupCallback(final int luaFunctionId, String pram) {
        Log.v("XXAppActivity", "showMatchPopupCallback:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showMatchPopupCallback", luaFunctionId);
            }
            // Fixed reply with zero popups; pram is not read.
            String reply = "{\"code\": 0,\"message\": \"\",\"data\": {\"match_popup_num\": 0,\"match_surplustime\":0}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, reply);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 展示比赛排行榜页面
     * @param luaFunctionId
     */
    public static void showMatchRankingPage(final int luaFunctionId, int page_num, int page_size) {
        Log.v("XXAppActivity", "showMatchRankingPage:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showMatchRankingPage", luaFunctionId);
            }
            // Embedded sample match ranking; the page arguments are not read.
            String reply = "{\"code\":0,\"message\":\"suc\",\"data\":{\"nickname\":\"我自己\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey01&s=100&t=1556431018\",\"current_rank\":1,\"current_score\":5,\"ticket\":10,\"gold\":10,\"prop\":[],\"rank_list\":[{\"rank\":1,\"accid\":\"qqqq\",\"nickname\":\"张三\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":1000,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":2,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":3,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":4,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":5,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":6,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":7,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":8,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":9,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":10,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":11,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, reply);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 展示比赛页面
     * @param luaFunctionId
     */
    public static void showMatchPage(final int luaFunctionId) {
        Log.v("XXAppActivity", "showMatchPage:" + luaFunctionId);
        if(mThis != null){
            if(mFuncIDMap != null){
                mFuncIDMap.put("showMatchPage", luaFunctionId);
            }
            // Fixed match status reply.
            String reply = "{\"code\": 0,\"message\": \"\",\"data\": {\"match_status\": 2,\"match_surplustime\":100,\"match_no_entry_time\":30}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, reply);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 显示图片，更新头像
     * @param type
     * @param path
     * @param id
     * @param luaFunctionId
     */
    public static void showPhotoImage(int type,String path,String id,int luaFunctionId){
        Log.v("XXAppActivity", "showPhotoImage()" );
        // Not JSON: Lua receives the literal marker string. No mThis check is made.
        String reply = "{UPDATE_HEAD}";
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, reply);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }

    /**
     * Lua调用Java: 社交删除
     * @param stat_id
     * @param ad_id
     */
    public static void socialdelete(int stat_id, int ad_id) {
        // The task is built with ad_id first and stat_id second.
        mHandler.post(new SocialDeleteTask(ad_id,stat_id));
    }

    /**
     * 展示原生广告
     * @param luaFunctionId 返回消息
     * @param startY 起始Y坐标
     * @param adHeight 广告高度
     * @param position 位置
     */
    public static void showNativeExpressAd(int luaFunctionId, int startY, int adHeight, int position) {
        DebugLog.log("原生广告", "展示原生广告 start====" +
                "luaFunctionId = " + luaFunctionId + ";" +
                "startY = " + startY + ";" +
                "adHeight = " + adHeight + ";" +
                "position = " + position);

        Activity app = mThis;
        Log.e("xx", "展示原生广告 start====");
        // The ad is queued on the UI thread and Lua is answered at once; mThis must be set.
        app.runOnUiThread(new NativeAdRunnable(app, startY, adHeight, position));

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }




    public LoginUserBean getLoginUserBean() {
        return this.loginUserBean;
    }

    /**
     * Main-thread handler for revive results. Message 100011 carries a JSON string with type,
     * step, result and luaFunctionId, and other message codes are ignored.
     */
    public static class LuaCallbackHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            DebugLog.log("结果》》》》" + msg);
            DebugLog.log("结果》》》》" + msg.what);
            DebugLog.log("结果》》》》" + msg.obj);
            switch (msg.what) {
                case 100011:
                    JSONObject reviveResult = JSON.parseObject(msg.obj.toString());
                    int reviveType = reviveResult.getIntValue("type");
                    int reviveStep = reviveResult.getIntValue("step");
                    int luaFunctionId = reviveResult.getIntValue("luaFunctionId");
                    // Counters rise only when a step was granted: ad revives raise adReviveTimes
                    // and free ones freeReviveTimes. showGameRevive checks these caps.
                    if (reviveStep > 0) {

                        if (reviveType == ReviveType.Ad.getType()) {
                            PlayerData.getInstance().adReviveTimes = PlayerData.getInstance().adReviveTimes + 1;
                        } else if (reviveType == ReviveType.Free.getType()) {
                            PlayerData.getInstance().freeReviveTimes = PlayerData.getInstance().freeReviveTimes + 1;
                        }
                    }
                    JSONObject json = new JSONObject();
                    json.put("result", reviveResult.getIntValue("result"));
                    json.put("step", reviveStep);

                    // The reply carries result and step; LuaJsonCallbackTask is run on the UI
                    // thread with this handler.
                    mThis.runOnUiThread(new LuaJsonCallbackTask(this, json, luaFunctionId));
                    break;
            }
        }
    }

    /**
     * Spins the lottery once and answers both handles with the same JSON. Every third spin
     * consumes one remaining draw, and the two before it are free.
     */
    public static void startLotteryTurn(int luaFunctionId,int luaFunctionId_DOUBLE) {
        Log.v("XXAppActivity", "startLotteryTurn:" + luaFunctionId+".luaFunctionId_DOUBLE:" +luaFunctionId_DOUBLE);

        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("startLotteryTurn", luaFunctionId);
            }
            LotteryManager.getInstance().checkReset();

            Boolean isDoubleRequest = false;
            LotteryManager.getInstance().spinCount++;
            Boolean isNeedSave = false;
            // spinCount goes 1, 2, then reaches 3, which resets it to 0 and marks this spin as
            // charged. Example: after two spins, the third consumes one draw.
            if (LotteryManager.getInstance().spinCount >= 3) {
                LotteryManager.getInstance().spinCount = 0;
                doSave();
                isNeedSave = true;
            }
            isDoubleRequest = isNeedSave ? true : false;
            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("message", "suc");
            JSONObject data = new JSONObject();
            // surplus_times and is_free are read before the draw below consumes one, so on a
            // charged spin the reply shows the count from before the spin.
            data.put("surplus_times", LotteryManager.getInstance().getSurplusTimes());
            data.put("gold", 0);
            data.put("ticket", 0);
            data.put("is_double", 1);
            data.put("is_free", LotteryManager.getInstance().getSurplusTimes() == 0 ? true : false);
            JSONArray array = new JSONArray();
            for (int i = 0; i < 1; i++) {
                JSONObject item = new JSONObject();
                // One prize per spin: getDrawPropId picks the id, and one unit is added to
                // ItemCache.
                int id = LotteryManager.getInstance().getDrawPropId();
                item.put("id", id);
                item.put("num", 1);
                array.add(item);
                ItemCache.getInstance().addItem(id, 1);
                if (isDoubleRequest)//连续抽了3次，再去扣次数
                {
                    LotteryManager.getInstance().consume(1);
                }
            }
            data.put("prop", array);
            json.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);

            // The double handle gets an identical payload, and nothing extra is granted for it.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId_DOUBLE, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId_DOUBLE);

            doSave();

            if (LotteryManager.getInstance().getSurplusTimes() == 0) {
                StatisticsReporter.getInstance().report(AdType.Lottery, "", ActionType.Show);
            }
            // The dialog shows the same prop array that was sent to Lua.
            mHandler.post(new ResultDialogTask(data.getJSONArray("prop")));
        }
    }

    public static void startMatchPage(int luaFunctionId) {
        Log.v("XXAppActivity", "startMatchPage:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("startMatchPage", luaFunctionId);
            }
            // Fixed match start payload.
            String json = "{\"code\":0,\"message\":\"\",\"data\":{\"stage\":\"20200602\",\"game_duration\": 300,\"game_surplustime\":300,\"prop_list\":[{\"id\":2,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":3,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":100}]},{\"id\":4,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":-4,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":120}]},{\"id\":5,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":3,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":100}]},{\"id\":8,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":3,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":100}]}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    public static void subGameData(String data) {
        Log.v("XXAppActivity", "subGameData:" + data);

        JSONObject info = JSON.parseObject(data);

        int gameround = info.getIntValue("gameround");
        //过关星级
        int starlev = info.getIntValue("starlev");
        int ispass = info.getIntValue("ispass");
        // ispass 3 resets all four revive counters, so the next level starts with full revive
        // caps; other values change nothing.
        if (info.getIntValue("ispass") == 3)
        {
            PlayerData.getInstance().adReviveTimes = 0;
            PlayerData.getInstance().freeReviveTimes = 0;
            PlayerData.getInstance().diamondReviveTimes = 0;
            PlayerData.getInstance().goldReviveTimes = 0;
        }
    }

    public static void subGameDot(String clientname, String fr_type, String act, String subact, String mid, String p_type) {
        Log.v("XXAppActivity", "subGameDot:" + clientname + "; entrytype = " + fr_type + " ; actid = " + act + " ; subactid = " + subact + " ; materialid = " + mid + " ; ptype = " + p_type);

        // For this client name with a click, mid selects a stage when it is all decimal digits and
        // not above the number of levels. Null, empty or any non-digit character leaves the stage
        // unchanged.
        if (clientname.equals("1000003") && p_type.equals("click")) {

            boolean isNumber;
            if ((mid == null) || (mid.equals(""))) {
                isNumber = false;
            } else {
                char[] chars = mid.toCharArray();
                int len = chars.length;
                // Walks mid from its last character to its first; reaching index -1 means every
                // character was a digit.
                while (true) {
                    if (!(--len >= 0)) {
                        isNumber = true;
                        break;
                    }
                    char curr = chars[len];
                    if (!(curr <= '9' && curr >= '0')) {
                        isNumber = false;
                        break;
                    }
                }
            }
            if (isNumber) {
                int value = Integer.parseInt(mid);
                if (LevelConfigManager.getInstance().getLevels().size() >= value)//设置选中关卡
                    StageCache.getInstance().setCurrentStage(value);
            }
        } else if (clientname.equals("1000019") && p_type.equals("show"))//显示礼包
        {
            // For this client name with a show, the event is reported only when exactly one daily
            // gift remains, the case getDailyGiftData gates behind an ad.
            if (PlayerData.getInstance().refreshGiftPackageTimes() == 1) {
                StatisticsReporter.getInstance().report(AdType.DailyGift, "", ActionType.Show);
            }
        }
    }

    public static void subGameLogFight(int luaFunctionId, String s, String s2) {
        Log.v("XXAppActivity", "subGameLogFight:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("subGameLogFight", luaFunctionId);
            }

            // Answers with an empty string; the two strings are not read.
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "");
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    private void tryUpdateApk() {
        // The installed version code is read as a string and parsed to an int before the server
        // version query.
        int ver = Integer.parseInt(LoginPrefs.getVersionCode(this));
        ServerApi.getInstance(this).queryVersionInfo(new VersionCheckCallback(this, ver));
    }

    public static void updateDiamondsEnvelopes(int luaFunctionId) {
        Log.v("XXAppActivity", "updateDiamondsEnvelopes:" + luaFunctionId);

        // Unlike the others, this method does not check mThis for null.
        if (mFuncIDMap != null) {
            mFuncIDMap.put("updateDiamondsEnvelopes", luaFunctionId);
        }

        JSONObject json = new JSONObject();
        json.put("gold", PlayerData.getInstance().gold);
        json.put("diamond", PlayerData.getInstance().diamond);
        json.put("balance", PlayerData.getInstance().balance);
        json.put("isAdd", false);
        json.put("daily_tips", TaskManager.getInstance().hasRedDot());
        json.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());

        // Reset timers are checked only while the new-player period is running and has a start
        // time.
        if (!PlayerData.getInstance().isNewPlayerTaskEnd && PlayerData.getInstance().newPlayerTaskStartTime > 0) {
            TaskResetTimer.getInstance().countPassedDays();
            TaskResetTimer.getInstance().checkAndUpdateReset();
        }

        json.put("isNewPlayerTaskEnd", PlayerData.getInstance().isNewPlayerTaskEnd);
        json.put("openDays", PlayerData.getInstance().newPlayerTaskDay);//新手任务天数

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);

        //如果任务天数结束,以后每天重刷系统任务
        if(PlayerData.getInstance().isNewPlayerTaskEnd){
            TaskManager.getInstance().initDailyTasks();
            TaskManager.getInstance().initWeekTasks();

            DegreeRewardManager.getInstance().initData();
        }
    }

    public static void updateGameHall(int luaFunctionId) {
        Log.v("XXAppActivity", "updateGameHall:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("updateHall", luaFunctionId);
            }
            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("message", "");

            JSONObject data = new JSONObject();
            // star_box_need 20 is the step openStarBag uses, and star_box_currnet is total stars
            // minus stars already claimed.
            data.put("star_box_currnet", StageCache.getInstance().getTotalStar() - PlayerData.getInstance().hasGettedStarBoxStarCount);
            PlayerData.getInstance().getChapterSize();
            data.put("star_box_need", 20);
            data.put("gift_package_surplus_times", PlayerData.getInstance().refreshGiftPackageTimes());
            // gift_package_is_adv is true when one gift remains, the case in which
            // getDailyGiftData requires an ad.
            data.put("gift_package_is_adv", PlayerData.getInstance().refreshGiftPackageTimes() == 1 ? true : false);

            // The remaining hall fields are fixed values.
            data.put("surprised_ticket", 0);
            data.put("surprised_next", 0);
            data.put("surprised_is_adv", false);

            data.put("hongbao_status", 0);
            data.put("hongbao_surplustime", 0);
            data.put("hongbao_big_ticket", 666);

            data.put("is_sign", 0);//当天有没有签到
            data.put("is_double", 0);//签到有没有倍数回调

            data.put("sign_popup", false);//签到的子弹窗
            data.put("match_unlock", false);//分区赛是否解锁
            data.put("match_stage", "2020060320");//分区赛期数
            data.put("match_popup_num", 1);
            data.put("match_popup_surplustime", 300);

            data.put("next_zero_point", 999999);

            data.put("curWithDrawTipsLv", PlayerData.getInstance().curWithDrawTipsLv);
            data.put("is_great_gift_exist", DailyRecord.getInstance().hasGreatGift());

            json.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    public static void updateLevelLayer(int luaFunctionId, int data) {
        Log.v("XXAppActivity", "updateLevelLayer:" + data);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("refreshChapter", luaFunctionId);
            }
            // Fixed chapter payload; data is only logged.
            String json = "{\"code\":0,\"message\":\"\",\"data\":{\"lv\":20,\"current_chapter\":1,\"current_chapter_start\":1,\"current_chapter_end\":20,\"current_chapter_challenge\":[{\"lv\":1,\"star\":2,\"level\":1},{\"lv\":2,\"star\":0,\"level\":2},{\"lv\":3,\"star\":0,\"level\":3},{\"lv\":4,\"star\":0,\"level\":4},{\"lv\":5,\"star\":0,\"level\":5},{\"lv\":6,\"star\":0,\"level\":6},{\"lv\":7,\"star\":0,\"level\":7},{\"lv\":8,\"star\":0,\"level\":8},{\"lv\":9,\"star\":0,\"level\":9},{\"lv\":10,\"star\":0,\"level\":10},{\"lv\":11,\"star\":0,\"level\":11},{\"lv\":12,\"star\":0,\"level\":12},{\"lv\":13,\"star\":0,\"level\":13},{\"lv\":14,\"star\":0,\"level\":14},{\"lv\":15,\"star\":0,\"level\":15},{\"lv\":16,\"star\":0,\"level\":16},{\"lv\":17,\"star\":0,\"level\":17},{\"lv\":18,\"star\":0,\"level\":18},{\"lv\":19,\"star\":0,\"level\":19},{\"lv\":20,\"star\":0,\"level\":20}]}}";

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);

        }
    }

    public static void updateProgress(int luaFunctionId) {
        Log.v("XXAppActivity", "updateProgress:" + luaFunctionId);
        // Only logs; the handle is neither answered nor released.
        if (null != mThis) {
        }
    }

    public static void updateUserPower(int luaFunctionId) {
        Log.v("XXAppActivity", "updateUserPower:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("refreshEnergy", luaFunctionId);
            }

            // Recovery is checked only while energy is below full, and a refresh raises the save
            // flag.
            if (!PowerManager.getInstance().isFull() && PowerManager.getInstance().checkRefresh(PowerManager.getInstance().lastRecoverTime)) {
                doSave();
            }

            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("message", "");
            JSONObject data = new JSONObject();
            data.put("energy", PowerManager.getInstance().energy);
            data.put("is_full_energy", PowerManager.getInstance().isFull());
            data.put("energy_surplustime", PowerManager.getInstance().getEnergySurplusTime());
            data.put("infinite_energy_surplus_time", PowerManager.getInstance().getInfiniteTimeLeft());
            json.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    public static void updateZeroPointData(int luaFunctionId) {
        Log.v("XXAppActivity", "updateZeroPointData:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("updateZeroPointData", luaFunctionId);
            }
            String data = "{\"code\":0,\"message\":\"\",\"data\":{\"daily_tips\":true,\"week_tips\":false,\"sign_tips\":true}}";

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, data);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    public static void useGameProp(int id, int luaFunctionId) {
        Log.v("XXAppActivity", "useGameProp:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("useGameProp", luaFunctionId);
            }
            StatisticsReporter.getInstance().report(TrackEvent.UseItem);
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            int propNum;
            // One unit is consumed when any is held, and the new count is reported with status 1;
            // otherwise status 0 and count 0. The save flag is raised either way.
            if (ItemCache.getInstance().getCount(id) > 0) {
                ItemCache.getInstance().consume(id, 1);
                propNum = ItemCache.getInstance().getCount(id);
                data.put("status", 1);
            } else {
                data.put("status", 0);
                propNum = 0;
            }
            data.put("prop_num", propNum);
            json.put("code", 0);
            json.put("data", data);
            json.put("mesaage", "suc");
            doSave();
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    public static void usePower(int luaFunctionId, int id) {
        Log.v("XXAppActivity", "usePower:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("usePower", luaFunctionId);
            }

            // Fails when energy is full. Otherwise only a PowerPotions item is used: its value is
            // added, capped at 30, and one unit is consumed. Any other id still gets a success
            // reply with no change.
            if (PowerManager.getInstance().isFull()) {
                failResultToLua(luaFunctionId, "体力已经是最大值");
            } else {
                PropConfig prop = PropConfigManager.getInstance().configs.get(id);
                if (null != prop && prop.type == ItemType.PowerPotions.getType()) {
                    PowerManager.getInstance().energy = Math.min(PowerManager.getInstance().energy + prop.value, 30);
                    ItemCache.getInstance().consume(prop.id, 1);

                    doSave();
                }

                String data = "{\"code\":0,\"message\":\"\",\"data\":{}}";
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, data);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        }
    }

    public static void userBindWx(int luaFunctionId) {

        // UserBindWxCallback owns the handle; no mThis check is made.
        XoAdSdk.getInstance(mThis).userBindWx(new UserBindWxCallback(luaFunctionId));
    }

    public static void userInfoToLua(int luaFunctionId) {
        // Prefetches star ranking pages 1 to 3 and the score ranking used by the ranking entry
        // points, flushes statistics, then answers with PlayerData's user info.
        RankManager.getInstance().requestStarRank("1");
        RankManager.getInstance().requestStarRank("2");
        RankManager.getInstance().requestStarRank("3");
        RankManager.getInstance().requestScoreRank(1, PlayerData.getInstance().lv + 2);
        StatisticsReporter.getInstance().flush();
        JSONObject json = new JSONObject();
        json.put("code", 0);
        json.put("message", "");
        json.put("data", PlayerData.getInstance().toUserInfoJson());
        javaToLua(luaFunctionId, json.toJSONString());

        // Review builds also query recharge info after the reply.
        if (GameConfig.reviewState != 0) {
            ServerApi.getInstance(mThis).queryRechargeInfo();
        }
    }

    public static void videoAdLog(int luaFunctionId, int pageType, String subtitle, int actionType) {
        DebugLog.log("视频广告日志",
                "luaFunctionId = " + luaFunctionId +
                        ";pageType = " + pageType +
                        ";subtitle = " + subtitle +
                        ";actionType = " + actionType);
        // pageType and actionType are mapped through AdType.fromType and ActionType.fromType;
        // subtitle is sent as given.
        StatisticsReporter.getInstance().report(AdType.fromType(pageType), subtitle + "", ActionType.fromType(actionType));
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 3000 and 366666 are forwarded to ChannelSdk, and any other code is only
        // logged.
        switch (requestCode) {
            case 3000:
            case 366666:
                ChannelSdk.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            default:
                ChannelSdk.getInstance();
                SdkLogger.logDebug("MI---" + "：" + "unknown requestCode in onActivityResult");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs the base activity setup.
        showVirtualButton = false;
        super.onCreate(savedInstanceState);
        pref = this.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // A second instance that is not the task root ends here after super.onCreate and pref
        // setup, so the SDK, login and data init are skipped for it.
        if (!isTaskRoot()) {
            // 若不是根活动窗口，直接结束
            finish();
            return;
        }
        DebugLog.log("进入主游戏...");

        // Channel SDK setup comes first, then login data, which may start the version check, then
        // initData, which registers mThis and starts the splash ad.
        ChannelSdk.getInstance().onMainActivityCreate(this);

        getLoginInfo();
        initData();

        StatisticsReporter.getInstance().report("启动客户端-游戏初始化完成");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded to ChannelSdk, XoAdSdk and AdManager, in that order.
        ChannelSdk.getInstance().onPause(this);
        XoAdSdk.onPause(this);
        AdManager.getInstance().onAppStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ChannelSdk.getInstance().onResume(this);
        XoAdSdk.onResume(this);
        AdManager.getInstance().onAppStop();
    }

    /**
     * Compares a guide's level with the current one: 2 on that exact level, 1 past it and 0 before
     * it.
     */
    public static int getGuideStateByIdAndLv(int id, int lv) {
        if (id == lv) return 2;
        else if (id < lv) return 1;
        return 0;
    }

    public void showUpdateGame(String url, boolean isForce) {
        // Shows the update view with EmptyCallback bound to this activity; url and isForce are
        // passed through unchanged.
        XoAdSdk.getInstance(mThis).showGameUpdateView(url, isForce, new EmptyCallback(this));
    }
}
