package org.cocos2dx.game;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import base.time.util.date.DateUtil;
import common.support.helper.result.ResponseHelper;
import common.utils.app.tools.DebugLog;
import common.utils.app.tools.LoginPrefs;
import d.a.a.b_2;
import d.a.a.e_2;
import app.bridge.MainThreadHandler;
import game.puzzle.core.ProductComparator;
import game.puzzle.core.RedbagWithdrawRunnable;
import game.puzzle.core.config.AppConfig;
import app.data.BuyType;
import app.data.DailyRecord;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.ProductType;
import app.data.SignDayData;
import app.data.SignInManager;
import app.data.StageCache;
import game.puzzle.core.data.StageData;
import app.prop.ItemCache;
import app.prop.ItemSlot;
import app.prop.ItemType;
import h.b.a.d.purchase.PurchaseLimits;
import app.request.ServerApi;
import game.puzzle.core.stat.ActionType;
import game.puzzle.core.stat.AdType;
import game.puzzle.core.stat.ReportFromType;
import game.puzzle.core.stat.StatisticsReporter;
import game.puzzle.core.stat.TrackEvent;
import game.puzzle.core.table.GameConfig;
import game.puzzle.core.table.GuideConfig;
import game.puzzle.core.table.GuideConfigManager;
import game.puzzle.core.table.InfiniteGiftConfig;
import game.puzzle.core.table.InfiniteGiftManager;
import game.puzzle.core.table.LevelConfig;
import game.puzzle.core.table.LevelConfigManager;
import game.puzzle.core.table.PropConfig;
import game.puzzle.core.table.PropConfigManager;
import game.puzzle.core.table.PropKind;
import game.puzzle.core.table.ReviveConfig;
import game.puzzle.core.table.ReviveConfigManager;
import game.puzzle.core.table.ShopConfigManager;
import game.puzzle.core.table.ShopItem;
import game.puzzle.core.table.SignConfigManager;
import game.puzzle.core.table.SignRewardConfig;
import game.puzzle.core.util.DisplayUtils;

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

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {

    public static HashMap<String, Integer> mFuncIDMap;
    public static XXAppActivity mThis = null;
    public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());

    /**
     * 获取对应类型的商品信息
     *
     * @param type    -商品类型
     */
    public static void getRechargeGiftData(int luaFunc, int type) {
        ResponseHelper.logRequest("getRechargeGiftData:", luaFunc, "XXAppActivity");
        mFuncIDMap.put("getRechargeGiftData", luaFunc);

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

        // Sorted so the first item not yet recorded today is chosen; if all are recorded, or the
        // type is neither BestGroup nor Gift, productId stays -1 and a failure is returned.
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
        e_2 result = new e_2();
        e_2 data = ResponseHelper.buildResult(0, result, "code", "message", "suc");
        data.put("id", productId);
        data.put("buyType", BuyType.Money.getType());
        data.put("icon", iconId);
        result.put("data", data);
        javaToLua(luaFunc, result.toJSONString());
    }

    /**
     * 获得关卡数据
     */
    public static void getPassLevelData(final int luaFunc, final int level) {
        ResponseHelper.logRequest("getPassLevelData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getPassLevelData", luaFunc);
            }

            StatisticsReporter.getInstance().enabled = true;
            ServerApi.getInstance(mThis).logEvent(TrackEvent.CostStepNum.getName(), String.valueOf(PlayerData.getInstance().accid), String.valueOf(level));
            StageCache.getInstance().pendingProps.clear();

            StatisticsReporter.getInstance().reportTrack(AdType.BattleBefore, "", ActionType.Show);
            StatisticsReporter.getInstance().reportEvent(TrackEvent.BattleBefore);

            StatisticsReporter.getInstance().reportFrom(ReportFromType.BattleBefore);

            //处理无限制道具，已过结束时间的会被消耗
            ItemCache itemCache = ItemCache.getInstance();
            Collection<ItemSlot> items = itemCache.items.values();
            for (ItemSlot slot : items) {
                PropConfig itemConfig = PropConfigManager.getInstance().getPropConfig(slot.itemId);
                if (itemConfig == null) {
                    continue;
                }
                if (ItemType.fromType(itemConfig.type) == ItemType.InfiniteBomb) {
                    // Expired infinite items are consumed only once the matching prop is unlocked
                    // for the player's level, so locked props keep their slots.
                    if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getUnlockLv(PropKind.BOMB.getType())) {
                        Date now = new Date();
                        Date endDate = new Date(slot.infiniteUseEndTime);
                        // A positive difference means the end time has already passed; an end time
                        // equal to now is not yet consumed.
                        long dec = now.getTime() - endDate.getTime();
                        if (dec > 0) {
                            //已过结束时间才消耗
                            itemCache.consume(slot.itemId, slot.itemNum);
                        }
                    }
                }
                else  if (ItemType.fromType(itemConfig.type) == ItemType.InfiniteMagicBlock) {
                    if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getUnlockLv(PropKind.MAGIC_BUBBLE.getType())) {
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

            e_2 result = new e_2();
            e_2 data = ResponseHelper.buildResult(0, result, "code", "message", "suc");
            data.put("max_star", StageCache.getInstance().getMaxStar(level));
            data.put("consume_energy", (int) GameConfig.getInstance().getValue(1));

            b_2 propChangeList = new b_2();
            List<ShopItem> shopItems = ShopConfigManager.getInstance().getItems();
            for (ShopItem shopItem : shopItems) {
                // Only shop items 101, 102 and 103 are reported; each is paired with an extra
                // timed item 111, 112 or 113 respectively.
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
                    ItemCache itemCache0 = ItemCache.getInstance();
                    int itemId = endSlot.itemId;
                    // Re-reads the slot from the map by id so the later emptiness check and
                    // removal act on the entry actually stored in the cache.
                    endSlot = itemCache0.items.get(itemId);
                    if (endSlot != null) {
                        if (endSlot.endTimeList.size() != 0) {
                            //对应道具未解锁时不消耗
                            boolean unlocked = true;
                            if (itemId == 111) {
                                unlocked = PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getUnlockLv(PropKind.ROCKET.getType());
                            }
                            else if (itemId == 112) {
                                unlocked = PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getUnlockLv(PropKind.BOMB.getType());
                            }
                            else if (itemId == 113) {
                                unlocked = PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getUnlockLv(PropKind.MAGIC_BUBBLE.getType());
                            }
                            if (unlocked) {
                                //开始消耗道具
                                for (Long end : endSlot.endTimeList) {
                                    Date now = new Date();
                                    Date endDate = new Date(end);
                                    long dec = now.getTime() - endDate.getTime();
                                    if (dec > 0) {
                                        //已过结束时间才消耗
                                        itemCache0.consume(endSlot.itemId, 1);
                                    }
                                }
                                endSlot = itemCache0.items.get(itemId);
                            }
                        } else {
                            //没有结束时间则删除
                            itemCache0.items.remove(itemId);
                            endSlot = null;
                        }
                    }
                }

                //道具数量
                int itemNum = 0;
                if(slot != null){
                    itemNum = slot.itemNum;
                }
                int infiniteEndTime = ItemCache.getInstance().getInfiniteTimeLeft(shopItem.id);
                if (infiniteEndTime > 0) {
                    // While an infinite period is active the count is reported as 1 regardless of
                    // the stored number.
                    itemNum = 1;
                }
                e_2 propChangeItem = new e_2();
                propChangeItem.put("id", shopItem.id);
                propChangeItem.put("num", itemNum);
                if (AppConfig.reviewState == 1) {
                    //审核状态下使用金币购买
                    propChangeItem.put("buy_need_value", PurchaseLimits.getInstance().getLimit(shopItem.id, BuyType.Gold));
                } else {
                    propChangeItem.put("buy_need_value", shopItem.price);
                }
                propChangeList.add(propChangeItem);

                //如果道具为0，则添加购买类型
                if (itemNum <= 0 && (endSlot == null || endSlot.itemNum <= 0)) {
                    if (AppConfig.reviewState == 1) {
                        //审核状态下使用金币购买
                        propChangeItem.put("buy_type", BuyType.Gold.getType());
                    } else {
                        propChangeItem.put("buy_type", shopItem.buyType);
                    }
                } else {
                    propChangeItem.put("buy_type", 0);
                }

                if (endSlot != null && endSlot.endTimeList.size() > 0) {
                    propChangeItem.put("num2", endSlot.itemNum);
                    // Only the first end time is reported, as milliseconds between that end time
                    // and now.
                    long endTime = endSlot.endTimeList.get(0).longValue();
                    Date endDate = new Date(endTime);
                    Date nowDate = new Date();
                    long dec = DateUtil.diffMillis(endDate, nowDate);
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
        ResponseHelper.logRequest("getPassLevelStartData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getPassLevelStartData", luaFunc);
            }

            Log.v("XXAppActivity", "getPassLevelStartData:" + propJsonStr);
            //体力不足直接返回
            if (!PowerManager.getInstance().isInfinite()){
                // Energy is checked against config value 1 before any stage data or props are
                // touched, so a failure here changes nothing.
                if (PowerManager.getInstance().energy < GameConfig.getInstance().getValue(1)) {
                    failResultToLua(luaFunc, "体力不足", -3402);
                    return;
                }
            }
            //生成关卡的数据
            StageData stage = StageCache.getInstance().stages.get(level);
            if (stage == null) {
                LevelConfig levelconfig = LevelConfigManager.getInstance().levels.get(level);
                if(levelconfig == null){
                    failResultToLua(luaFunc, "关卡已达上限");
                    return;
                }
                // A stage record is created and saved only the first time a level is started and
                // only when a level config exists for it; otherwise the level is treated as past
                // the limit.
                stage = StageCache.getInstance().createStage(level, 0);
                StageCache.getInstance().saveStage(stage);
                //上报关卡开始游戏
                if (level <= 10) {
                    StatisticsReporter.getInstance().reportStart("开始游戏", level);
                }
            }

            //扣除道具
            List<Integer> props = StageCache.getInstance().pendingProps;
            for (Integer prop : props) {
                // Props with an active infinite period are never consumed. For 101 to 103 a unit
                // of the companion timed item 111 to 113 is spent first if present.
                long infiniteTimeLeft = ItemCache.getInstance().getInfiniteTimeLeft(prop);
                if (infiniteTimeLeft > 0) {
                    continue;
                }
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
            // The pending list is cleared after consumption so the same props are not charged
            // twice on the next start.
            StageCache.getInstance().pendingProps.clear();

            //给奖励
            PlayerData playerData = PlayerData.getInstance();
            // Level rewards are granted only when the level exceeds the highest rewarded level,
            // then the marker moves to this level so replays give nothing.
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

            // Levels up to 10 never cost energy; above that energy is deducted only when enough
            // remains, otherwise the start proceeds without deduction.
            if (level > 10 && !PowerManager.getInstance().isInfinite()) {//10关以内不消耗体力
                PowerManager powerManager = PowerManager.getInstance();
                int heartVal = (int) GameConfig.getInstance().getValue(1);
                if (heartVal <= powerManager.energy) {
                    powerManager.energy = powerManager.energy - heartVal;
                    // The recovery timer restarts from now plus 100 ms after spending energy.
                    powerManager.lastRecoverTime = DateUtil.toMillis(DateUtil.addMillis(new Date(), 100L));
                }
            }

            // Saved after props, rewards and energy are changed and before the reply, so the
            // stored state matches what Lua receives.
            doSave();

            StatisticsReporter.getInstance().reportTrack(AdType.Battle, "", ActionType.Show);
            StatisticsReporter.getInstance().reportEvent(TrackEvent.Battle);

            StatisticsReporter.getInstance().reportFrom(ReportFromType.Battle);

            e_2 data = getStartPassLevelData(level);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    }

    public static b_2 getPowerPropJson() {
        b_2 propChangeList = new b_2();
        int[] props = new int[]{201, 202, 203};
        for (int i = 0; i < props.length; i ++) {
            String buyValue = String.valueOf(PurchaseLimits.getInstance().getLimit(props[i], BuyType.Gold));
            int count = ItemCache.getInstance().getCount(props[i]);
            int buyType = 0;
            if (count <= 0) {
                //没有道具才显示购买
                if (AppConfig.reviewState == 1) {
                    buyType = BuyType.Gold.getType();
                } else {
                    // Outside review state item 202 is bought by watching an ad and the others
                    // with gold; buy type stays 0 while any units are held.
                    buyType = (props[i] == 202 ? BuyType.Ad : BuyType.Gold).getType();
                }
            }
            e_2 propItem = new e_2();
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
        DebugLog.log("getRedbagwithdrawinfo " + luaFunc);
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("requestMatchReward", luaFunc);
            }
            mHandler.post(new RedbagWithdrawRunnable(luaFunc));
        }
    }

    /**
     * 请求复活数据
     */
    public static void getReviveData(int luaFunc) {
        ResponseHelper.logRequest("getReviveData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getReviveData", luaFunc);
            }

            //获得当前要购买的复活配置
            e_2 result = new e_2();
            result.put("code", 0);
            e_2 data = new e_2();

            // The revive config is looked up by the next use number (used count plus one); once
            // the count reaches the maximum, the last configured entry is reused so cost and step
            // stay defined while remaining times is clamped to zero.
            ReviveConfig goldRevive = ReviveConfigManager.getInstance().getReviveConfig(PlayerData.getInstance().unusedCounterTwo + 1);//钻石复活
            if (PlayerData.getInstance().unusedCounterTwo >= ReviveConfigManager.getInstance().maxDiamondTimes) {
                goldRevive = ReviveConfigManager.getInstance().getReviveConfig(ReviveConfigManager.getInstance().maxDiamondTimes);
            }

            e_2 diamondInfo = new e_2();
            if (goldRevive == null) {
                diamondInfo.put("remain_times",0);
                diamondInfo.put("cost", 0);
                diamondInfo.put("step", 0);
            } else {
                //剩余次数不小于0
                diamondInfo.put("remain_times",Math.max(0, ReviveConfigManager.getInstance().maxDiamondTimes - PlayerData.getInstance().unusedCounterTwo));
                diamondInfo.put("cost", goldRevive.diamondCost);
                diamondInfo.put("step", goldRevive.diamondStep);
            }
            data.put("diamond", diamondInfo);

            // Same rule as above but keyed on unusedIndex and maxGoldTimes; the result feeds the
            // "gold" entry.
            ReviveConfig diamondRevive = ReviveConfigManager.getInstance().getReviveConfig(PlayerData.getInstance().unusedIndex + 1);//金币复活
            if (PlayerData.getInstance().unusedIndex >= ReviveConfigManager.getInstance().maxGoldTimes) {
                diamondRevive = ReviveConfigManager.getInstance().getReviveConfig(ReviveConfigManager.getInstance().maxGoldTimes);
            }
            e_2 goldInfo = new e_2();
            if (diamondRevive == null) {
                goldInfo.put("remain_times",0);
                goldInfo.put("cost", 0);
                goldInfo.put("step", 0);
            } else {
                goldInfo.put("remain_times", Math.max(0, ReviveConfigManager.getInstance().maxGoldTimes - PlayerData.getInstance().unusedIndex));
                goldInfo.put("cost", diamondRevive.goldCost);
                goldInfo.put("step", diamondRevive.goldStep);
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
        ResponseHelper.logRequest("getSignData:", luaFunc, "XXAppActivity");
        if (mThis != null) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("getSignData", luaFunc);
            }

            e_2 result = new e_2();
            e_2 data = ResponseHelper.buildResult(0, result, "code", "message", "suc");

            b_2 jarray = new b_2();
            List<SignRewardConfig> configs = SignConfigManager.getInstance().getList();

            boolean dirty = false;

            //重置显示天数
            SignInManager sList = SignInManager.getInstance();
            // Only the first request on a new day advances the cycle; repeated requests on the
            // same day leave signCount and the index unchanged.
            if (!DisplayUtils.isToday(sList.signTime)) {  // 先判断是否需要重新开始
                //重新开始一个循环
                if (sList.signCount == 0) {
                    // On the first sign-in (signCount 0) the index is pushed one further negative
                    // so the first day lands on -1; with cycleDays 7 and signCount 9 the index
                    // becomes -(9 % 7) = -2. Later code reads the current day as the negation of
                    // this index, so it must stay zero or negative.
                    sList.signCycleIndex = sList.signCount % sList.cycleDays * -1 - 1;
                }
                else {
                    sList.signCycleIndex = sList.signCount % sList.cycleDays * -1;
                }
                sList.signCount++;
                sList.signTime = DisplayUtils.now();

                dirty = true;
            }

            if (dirty) {
                // Progress is saved only when the cycle advanced, so same-day requests do not
                // trigger a save.
                ServerApi.getInstance(mThis).saveProgress();  //保存进度
            }

            int index = SignInManager.getInstance().signCycleIndex;
            for (int i = 0; i < configs.size(); i++) {
                SignRewardConfig config = configs.get(i);
                // Finds the config whose day equals the negated cycle index and records it as the
                // current day before updateDayStatus runs, because that call may depend on
                // currentDay.
                if (config.day == 0 - index) {
                    SignInManager.getInstance().currentDay = config.day;
                    break;
                }
            }
            SignInManager.getInstance().updateDayStatus();
            for (int i = 0; i < configs.size(); i++) {
                SignRewardConfig config = configs.get(i);
                e_2 json = new e_2();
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

                json.put("is_sign", dayData.signed);
                json.put("is_double", dayData.doubled);

                json.put("is_today", is_today ? 1 : 0);
                json.put("is_supplement", dayData.supplement);
                json.put("supplement_surplus_time", dayData.supplementSurplusTime);
                json.put("gold", config.getGold());
                json.put("ticket", config.getTicket());

                json.put("day", d);
                //签到当天日期
                String date = ServerApi.getInstance(mThis).userInfo.date;
                if (LoginPrefs.isEmpty(date)) {
                    date = LoginPrefs.getToday();
                }
                // Offset in days from the sign-in date to this config day: with index -2 and day
                // 5, realDay is 2 - 1 + 5 - 1... computed as 2 + 5 - 1 = 6. The current day itself
                // gets offset index negation plus its own day minus one.
                int realDay = -index + d - 1;
                Calendar calendar = Calendar.getInstance();
                Date dt = null;
                try {
                    // If the date string does not match yyyy-MM-dd, parsing fails and dt stays
                    // null, and the following setTime call then throws.
                    dt = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(dt);
                // Calendar.set with an out-of-range DAY_OF_MONTH rolls over into the next month
                // under the default lenient calendar, so large offsets still yield a valid date.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + realDay);

                json.put("date", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));

                b_2 jprops = new b_2();
                Map<Integer, Integer> props = config.getProps();
                Iterator<Integer> it = props.keySet().iterator();
                while (it.hasNext()) {
                    Integer id = it.next();
                    Integer num = props.get(id);
                    e_2 jprop = new e_2();
                    jprop.put("id", id);
                    jprop.put("num", num);
                    jprops.add(jprop);
                }
                json.put("prop", jprops);
                jarray.add(json);

                if (dayData.doubled != 1) {
                    int supplement = dayData.supplement;
                }
            }
            data.put("info", jarray);

            result.put("data", data);
            StatisticsReporter.getInstance().reportTrack(AdType.Sign, "", ActionType.Show);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, result.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
        }
    }

}
