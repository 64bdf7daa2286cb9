package org.cocos2dx.game;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bridge.GetInfoRetryTask;
import app.bridge.InvitePageTask;
import app.bridge.LevelSettleTask;
import app.bridge.MainThreadHandler;
import app.puzzle.game.config.GameConfig;
import app.data.PlayerData;
import app.data.PowerManager;
import app.data.StageCache;
import app.puzzle.game.data.StageData;
import app.data.StarBoxManager;
import app.data.StarBoxStatus;
import app.prop.ItemCache;
import app.prop.ItemSlot;
import app.prop.ItemType;
import app.prop.RewardType;
import app.task.TaskCondition;
import app.task.TaskManager;
import app.task.TaskProgressUpdater;
import app.task.TaskResetTimer;
import app.request.ServerApi;
import app.puzzle.game.stat.StatisticsReporter;
import app.puzzle.game.template.GlobalConfigManager;
import app.puzzle.game.template.GuideConfigManager;
import app.puzzle.game.template.LevelConfig;
import app.puzzle.game.template.LevelConfigManager;
import app.puzzle.game.template.PassLevelGiftConfigs;
import app.puzzle.game.template.PassLevelGiftItem;
import app.puzzle.game.template.PropConfig;
import app.puzzle.game.template.PropConfigManager;
import app.puzzle.game.template.PropKind;
import lib.common.core.util.DateUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tools.outline.util.TextBuilder;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Bridge entry points called from Lua. Each receives a Lua callback id (nFuncID) and answers with
 * a JSON string that has code, message and data fields.
 */
public class XXAppActivity extends Cocos2dxActivity {
    public static XXAppActivity mThis = null;
    /**
     * Work posted here runs on the main thread, so the settle and invite tasks can touch the UI.
     */
    public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());
    public static HashMap<String, Integer> mFuncIDMap;
    public static int curSurprised_ticket = 0;
    public static JSONObject curResultJson = null;
    public static LevelConfig curStageTemplate = null;
    public static int settle_addRedPacket = 0;
    public static int settle_currentLevel = 0;
    public static int settle_newPassStar = 0;

    /**
     * Settles a finished level from the JSON in jd, which carries is_success, lv, star, score and,
     * on success, goods. It updates power, fail count, level progress, star boxes, tasks and
     * rewards, then replies to Lua. The reply is sent directly or from a posted LevelSettleTask.
     */
    public static void showGameSettle(String jd, int nFuncID) {
        Log.v("XXAppActivity", "showGameSettle:" + nFuncID + "；jd = " + jd);
        // Without an activity nothing is settled, and the Lua callback is never answered.
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("showGameSettle", nFuncID);
        }
        // Pending stages are cleared before the result is parsed, on success and failure alike.
        StageCache.getInstance().pendingStages.clear();
        JSONObject jo = JSON.parseObject(jd);
        boolean isSuccess = jo.getBoolean("is_success");
        int level = jo.getIntValue("lv");
        int nextLevel = level + 1;
        int star = jo.getIntValue("star");
        int score = jo.getIntValue("score");
        // Power is refilled only on levels above 10, and only when the level succeeded at or
        // beyond the player's current level. For example, with power 28 and a config value of 5,
        // power becomes 30 because of the cap.
        if(level>10) {
            if (!PowerManager.getInstance().isFull() && isSuccess && level>=PlayerData.getInstance().lv) {
                PowerManager powerManager = PowerManager.getInstance();
                int addPower = (int) GlobalConfigManager.getInstance().getConfigValue(1);
                // power is capped at 30
                powerManager.power = Math.min(powerManager.power + addPower, 30);
            }
        }
        // Only failures on the current frontier level are counted. The counter goes 0, 1, then
        // resets to 0 on the second failure. A success resets it as well.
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
        // This template is reused below for star and item rewards and handed to the settle task.
        LevelConfig template = LevelConfigManager.getInstance().getConfig(level);

        PassLevelGiftItem item = PassLevelGiftConfigs.getInstance().items.get(template.passGiftId);
        int removeNum = 0;
        if (isSuccess) {
            // goods is a comma list of "a_b" entries, and the second number of each is summed. For
            // example, "3_4,5_2" gives removeNum 6. Entries with a single number add nothing, and
            // a missing key leaves removeNum at 0.
            String gameRemoveString = jo.getString("goods");
            if (gameRemoveString != null) {
                String[] gameRemoves;
                if (DateUtil.isEmpty(gameRemoveString)) {
                    gameRemoves = new String[0];
                } else {
                    gameRemoves = gameRemoveString.split(Pattern.quote(","));
                }
                for (String gameRemove : gameRemoves) {
                    int[] ids = DateUtil.parseIntArray(gameRemove, "_");
                    if (ids.length > 1) {
                        removeNum += ids[1];
                    }
                }
            }
            // This must be read before lv is advanced below. Afterwards nextLevel would no longer
            // exceed lv, and every later isNewRecord check depends on this value.
            boolean isNewRecord = nextLevel > PlayerData.getInstance().lv;
            if (isNewRecord) {
                StatisticsReporter.getInstance().reportLevelResult(level, isSuccess);
                PlayerData.getInstance().lv = nextLevel;
                ItemCache.getInstance().refreshEndTimes();
                Collection<ItemSlot> items = ItemCache.getInstance().items.values();
                for(ItemSlot item1 : items) {
                    PropConfig config1  = PropConfigManager.getInstance().getConfig(item1.itemId);
                    if(config1 == null){
                        continue;
                    }
                    if(ItemType.fromType(config1.type) == ItemType.InfiniteBomb){
                        // Infinite items only start their timer once the player's level reaches
                        // the unlock level of that prop. The end time is now plus durationPerItem
                        // times itemNum, and it replaces any earlier end time.
                        if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getValueByType(PropKind.BOMB.getType())) {
                            item1.infiniteUseEndTime = DateUtil.addTime(new Date(), config1.durationPerItem * item1.itemNum).getTime();
                        }
                    }else if(ItemType.fromType(config1.type) == ItemType.InfiniteMagicBlock){
                        if (PlayerData.getInstance().lv >= GuideConfigManager.getInstance().getValueByType(PropKind.MAGIC_BUBBLE.getType())) {
                            item1.infiniteUseEndTime = DateUtil.addTime(new Date(), config1.durationPerItem * item1.itemNum).getTime();
                        }
                    }
                }
            }
            // On a first clear the previous best counts as 0, so every star threshold up to star
            // is rewarded below.
            int oldBestStar = isNewRecord ? 0 : StageCache.getInstance().getBestStars(level);
            StageCache stageCache = StageCache.getInstance();
            StageData stageData = stageCache.stages.get(level);
            if (stageData != null) {
                StarBoxManager starBoxManager = StarBoxManager.getInstance();
                // This uses the stored best before bestStar is raised, so only stars beyond the
                // old best are added to the total. For example, with an old best of 1 and star 3,
                // 2 stars are added. If the order were swapped, replays would add 0.
                int addStars = Math.max(0, star - stageCache.getBestStars(level));
                starBoxManager.lastTotalStars = starBoxManager.totalStars;
                starBoxManager.totalStars = starBoxManager.lastTotalStars + addStars;
                // mark every star box whose threshold is now reached as completed
                for (Integer threshold : starBoxManager.boxStatus.keySet()) {
                    if (starBoxManager.totalStars >= threshold && starBoxManager.boxStatus.get(threshold) == StarBoxStatus.UnCompleted) {
                        starBoxManager.boxStatus.put(threshold, StarBoxStatus.Completed);
                    }
                }
                stageData.bestStar = Math.max(stageData.bestStar, star);
            }
            // The score is submitted on every success, including replays.
            ServerApi.getInstance(mThis).submitLevelScore(String.valueOf(level), String.valueOf(score), String.valueOf(star));
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PlayCount, 1);
            if (star == 3) {
                TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpCountByThreeStarFinish, 1);
            }
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpScore, score);
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpStar, star);
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.RemoveBlock, removeNum);
            if(isNewRecord) {
                // The progress value passed is the level number, not 1.
                TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.PassCheckpoint, level);
            }
            if(isNewRecord) {
                int stage = GuideConfigManager.getInstance().getValueByType(PropKind.NEW_PLAYER_TASK.getType());
                // New-player tasks start when the level just before the configured stage is first
                // cleared. A stage of 0 or less disables this.
                if (stage > 0 && level == stage-1) {
                    PlayerData.getInstance().newPlayerTaskStartTime = new Date().getTime();
                    TaskResetTimer.getInstance().initTimes();
                    TaskManager.getInstance().initNewPlayerTasks(PlayerData.getInstance().unusedLevel);
                }
            }
            int _ticket = 0;
            // reviewState selects which reward type becomes _ticket. Diamond is used when it is
            // nonzero, and RedPacket when it is 0. The same rules apply in both branches.
            if(GameConfig.reviewState!=0) {
                // Star rewards are paid only when the best result improves. On a replay whose
                // stored best is 0, nothing is paid.
                if (star >= 1 && (isNewRecord || oldBestStar != 0) && star > oldBestStar) {
                    if (isNewRecord) {
                        // On a first clear, every threshold i up to star pays. For example, with
                        // thresholds 1, 2 and 3 paying 5 each and star 2, the ticket total is 10.
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                Map<Integer, Integer> stuff = template.starRewards.get(i);
                                for (int rwdType : stuff.keySet()) {
                                    if (rwdType == RewardType.Diamond.getType()) {
                                        int count = stuff.get(rwdType);
                                        _ticket += count;
                                    }
                                }
                            }
                        }
                    } else {
                        // On a replay, only thresholds above the old best pay. For example, with
                        // old best 1 and star 3, thresholds 2 and 3 pay.
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                if(i>oldBestStar) {
                                    Map<Integer, Integer> stuff = template.starRewards.get(i);
                                    for (int rwdType : stuff.keySet()) {
                                        if (rwdType == RewardType.Diamond.getType()) {
                                            int count = stuff.get(rwdType);
                                            _ticket += count;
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
                                Map<Integer, Integer> stuff = template.starRewards.get(i);
                                for (int rwdType : stuff.keySet()) {
                                    if (rwdType == RewardType.RedPacket.getType()) {
                                        int count = stuff.get(rwdType);
                                        _ticket += count;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int i : template.starRewards.keySet()) {
                            if (star >= i) {
                                if(i>oldBestStar) {
                                    Map<Integer, Integer> stuff = template.starRewards.get(i);
                                    for (int rwdType : stuff.keySet()) {
                                        if (rwdType == RewardType.RedPacket.getType()) {
                                            int count = stuff.get(rwdType);
                                            _ticket += count;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }

            int _gold = 0;
            // Gold follows the same threshold rules as _ticket, independent of reviewState.
            if (star >= 1 && (isNewRecord || oldBestStar != 0) && star > oldBestStar) {
                if (isNewRecord) {
                    for (int i : template.starRewards.keySet()) {
                        if (star >= i) {
                            Map<Integer, Integer> stuff = template.starRewards.get(i);
                            for (int rwdType : stuff.keySet()) {
                                if (rwdType == RewardType.Gold.getType()) {
                                    int count = stuff.get(rwdType);
                                    _gold += count;
                                }
                            }
                        }
                    }
                } else {
                    for (int i : template.starRewards.keySet()) {
                        if (star >= i) {
                            if(i>oldBestStar) {
                                Map<Integer, Integer> stuff = template.starRewards.get(i);
                                for (int rwdType : stuff.keySet()) {
                                    if (rwdType == RewardType.Gold.getType()) {
                                        int count = stuff.get(rwdType);
                                        _gold += count;
                                    }
                                }
                            }
                        }
                    }
                }

            }
            JSONObject tempJo = new JSONObject();
            tempJo.put("gameround", level);
            tempJo.put("gamescore", score);
            tempJo.put("starlev", star);
            tempJo.put("gold", _gold);
            tempJo.put("redPacket", _ticket);

            // Only the first entry the map yields is reported as the item reward. The whole map is
            // still granted in the direct branch below.
            if(isNewRecord && template.itemRewards.size()>0 ){
                for (int i : template.itemRewards.keySet()) {
                    tempJo.put("itemRewardId", i);
                    tempJo.put("itemRewardNum", template.itemRewards.get(i));
                    break;
                }
                tempJo.put("isHasReward", true);
            }else{
                tempJo.put("itemRewardId", 0);
                tempJo.put("itemRewardNum",0);
                if(_gold>0 || _ticket>0){
                    tempJo.put("isHasReward", true);
                }else {
                    tempJo.put("isHasReward",false);
                }
            }
            // The settle result and template are kept in statics, where other code reads the
            // latest settle.
            PlayerData.getInstance().curWithDrawTipsLv = level;
            GuideConfigManager.getInstance().triggerStep(5);
            curResultJson  = tempJo;
            curStageTemplate = LevelConfigManager.getInstance().getConfig(level);
            // In this branch rewards are applied and Lua is answered synchronously, and the method
            // returns early. Every other success goes through LevelSettleTask, which receives
            // nFuncID and the reward totals.
            if(GameConfig.reviewState==0 && GameConfig.loggingEnabled) {
                if(PlayerData.getInstance().getLevelConfig(level)!=null && isNewRecord){
                    PlayerData.getInstance().guideStep5Finish = 1;
                    int ticket = curStageTemplate.surprisedTicket;
                    settle_addRedPacket = _ticket;
                    settle_currentLevel = level;
                    settle_newPassStar = star;
                    // The multiplier of 1 leaves the totals unchanged. For example, 5 tickets are
                    // reported as 5.
                    final int addTicket = _ticket * 1;
                    int _addGold = _gold * 1;
                    PlayerData.getInstance().addGold(_addGold);
                    if (isNewRecord) {
                        ItemCache.getInstance().addItems(template.itemRewards);
                    }
                    // Progress is saved after gold and items are added, so they are stored before
                    // the reply.
                    doSave();
                    JSONObject jo2 = new JSONObject();
                    JSONObject jo3 = TextBuilder.putCodeAndMessage(0,jo2,"code","message","");
                    jo3.put("ticket",addTicket);
                    jo3.put("gold", _addGold);
                    jo3.put("is_new_record", isNewRecord);
                    jo3.put("daily_tips", TaskManager.getInstance().hasRedDot());
                    jo3.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
                    jo3.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
                    jo3.put("iSContinue", true);
                    Log.v("surprised_ticket","surprised_ticket:" + ticket);
                    jo3.put("surprised_ticket",ticket);
                    jo3.put("surprised_next", 0);
                    jo3.put("surprised_is_adv", curStageTemplate.surprisedAdv==1);
                    passLevelGiftJson(null,jo3);
                    jo2.put("data", jo3);
                    javaToLua(nFuncID,jo2.toJSONString());
                    // This is recorded after the reply is sent.
                    curSurprised_ticket = ticket;
                    return;
                }
            }
            mHandler.post(new LevelSettleTask(_ticket, level, star, _gold, isNewRecord, template,item, nFuncID,tempJo));
        } else {
            // On failure, progress is saved and Lua gets a zero-reward reply with iSContinue
            // false. The callback is released after the call, so this id cannot be answered again.
            doSave();
            final JSONObject jo2 = new JSONObject();
            final JSONObject jo1 = TextBuilder.putCodeAndMessage(0, jo2, "code", "message", "");
            jo1.put("ticket", 0);
            jo1.put("gold", 0);
            jo1.put("is_new_record", false);
            jo1.put("daily_tips", TaskManager.getInstance().hasRedDot());
            jo1.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
            jo1.put("iSContinue", false);
            jo1.put("surprised_ticket",0);
            jo1.put("surprised_next",0);
            jo1.put("surprised_is_adv",false);
            passLevelGiftJson(item,jo1);
            jo2.put("data", jo1);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nFuncID, jo2.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(nFuncID);
        }
    }



    public static void showGetInfoRetry(){
        // mThis must already be set, because this method does not check it before posting to the
        // UI thread.
        mThis.runOnUiThread(new GetInfoRetryTask());
    }


    public static void showInviationView(int nFuncID) {
        // Lua is answered with an empty string before the invite page is shown, so the callback
        // does not wait for the page.
        javaToLua(nFuncID,"");
        mHandler.post(new InvitePageTask());
    }



    /**
     * Replies with a fixed ranking payload and then releases the callback. When there is no
     * activity, it returns without answering Lua.
     */
    public static void showLevelRanking(final int nFuncID, int accid, int gameid) {
        TextBuilder.logMessage("showLevelRanking:", nFuncID, "XXAppActivity");
        if (mThis == null) {
            return;
        }
        if (mFuncIDMap != null) {
            mFuncIDMap.put("showLevelRanking", nFuncID);
        }

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nFuncID, "{\"code\":0,\"message\":\"suc\",\"data\":{\"current_rank\":100,\"current_lv\":5,\"rank_list\":[{\"rank\":1,\"accid\":\"dggsdgsd\",\"nickname\":\"张三1张三张三张三三张三\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"65\"},{\"rank\":2,\"accid\":\"xxxxxxx\",\"nickname\":\"张三2\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"55\"},{\"rank\":3,\"accid\":\"gdgsdfdff\",\"nickname\":\"uuu\\\\ffs\",\"figure_url\":\"https://avatar-b.example/face/132\"\"lv\":\"45\"},{\"rank\":4,\"accid\":\"xxxxxxx\",\"nickname\":\"张三4\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":5,\"accid\":\"xxxxxxx\",\"nickname\":\"张三5\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":6,\"accid\":\"xxxxxxx\",\"nickname\":\"张三6\",\"figure_url\":\"http:sadsadasd\"\"lv\":\"35\"},{\"rank\":7,\"accid\":\"xxxxxxx\",\"nickname\":\"张三7\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":8,\"accid\":\"xxxxxxx\",\"nickname\":\"张三8\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":9,\"accid\":\"xxxxxxx\",\"nickname\":\"张三9\",\"figure_url\":\"http:sadsadasd\"\"lv\":\"35\"},{\"rank\":10,\"accid\":\"xxxxxxx\",\"nickname\":\"张三10\",\"figure_url\":\"http:\\\\/\\\\/avatar-c.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":11,\"accid\":\"dggsdgsd\",\"nickname\":\"张三1张三张三张三三张三\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"65\"},{\"rank\":12,\"accid\":\"xxxxxxx\",\"nickname\":\"张三2\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"55\"},{\"rank\":13,\"accid\":\"gdgsdfdff\",\"nickname\":\"uuu\\\\ffs\",\"figure_url\":\"https://avatar-b.example/face/132\"\"lv\":\"45\"},{\"rank\":14,\"accid\":\"xxxxxxx\",\"nickname\":\"张三4\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":15,\"accid\":\"xxxxxxx\",\"nickname\":\"张三5\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":16,\"accid\":\"xxxxxxx\",\"nickname\":\"张三6\",\"figure_url\":\"http:sadsadasd\"\"lv\":\"35\"},{\"rank\":17,\"accid\":\"xxxxxxx\",\"nickname\":\"张三7\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":18,\"accid\":\"xxxxxxx\",\"nickname\":\"张三8\",\"figure_url\":\"http:\\\\/\\\\/avatar-a.example\\\\/face/100\"\"lv\":\"35\"},{\"rank\":19,\"accid\":\"xxxxxxx\",\"nickname\":\"张三9\",\"figure_url\":\"http:sadsadasd\"\"lv\":\"35\"},{\"rank\":20,\"accid\":\"xxxxxxx\",\"nickname\":\"张三10\",\"figure_url\":\"http:\\\\/\\\\/avatar-c.example\\\\/face/100\"\"lv\":\"35\"}]}}");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(nFuncID);
    }


}
