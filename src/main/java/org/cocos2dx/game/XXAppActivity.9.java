package org.cocos2dx.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.jaldenor.common.XoAdSdk;

import d.a.a.a_2;
import d.a.a.b_2;
import d.a.a.e_2;
import app.ad.SdkLogger;
import app.channel.sdk.ChannelSdk;
import app.channel.sdk.AdManager;
import app.common.util.DebugLog;
import app.common.util.LoginPrefs;
import app.bridge.EmptyCallback;
import app.bridge.VersionCheckCallback;
import app.game.core.BindWxCallback;
import app.game.core.LuaResultRunnable;
import app.game.core.LotteryResultRunnable;
import app.bridge.MainThreadHandler;
import app.config.GameConfig;
import app.request.ServerApi;
import app.prop.ItemCache;
import app.prop.ItemType;
import app.task.TaskManager;
import app.task.TaskResetTimer;
import app.task.DegreeRewardManager;
import app.data.StageCache;
import app.data.PowerManager;
import app.data.LotteryManager;
import app.data.DailyRecord;
import org.cocos2dx.game.LoginUserBean;
import app.data.RankManager;
import app.data.ReviveType;
import app.data.PlayerData;
import app.game.core.stats.AdType;
import app.game.core.stats.ActionType;
import app.game.core.stats.TrackEvent;
import app.game.core.stats.StatisticsReporter;
import app.game.core.tables.LevelConfigList;
import app.game.core.tables.PropConfig;
import app.game.core.tables.PropConfigManager;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {
    public static XXAppActivity mThis = null;
    public LoginUserBean loginUserBean;
    public static Handler mHandler = new MainThreadHandler(Looper.getMainLooper());

    public static HashMap<String, Integer> mFuncIDMap;

    public static SharedPreferences pref = null;

    public LoginUserBean getLoginUserBean() {
        return this.loginUserBean;
    }

    /**
     * This handles only message 100011. It updates the revive counters and replies to the Lua
     * function id that is carried inside the message.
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
                    // msg.obj is read as a JSON object string with type, step, luaFunctionId and
                    // result; a null obj throws here.
                    e_2 buy_inju_ok = a_2.parseObject(msg.obj.toString());
                    int carIndex = buy_inju_ok.getIntValue("type");
                    int reviveTime = buy_inju_ok.getIntValue("step");
                    int luaFunctionId = buy_inju_ok.getIntValue("luaFunctionId");
                    // Counters only move when step is positive, and type picks which of the two
                    // counters grows; any other type changes nothing but still replies.
                    if (reviveTime > 0) {

                        if (carIndex == ReviveType.Ad.getType()) {
                            PlayerData.getInstance().unusedFlag = PlayerData.getInstance().unusedFlag + 1;
                        } else if (carIndex == ReviveType.Free.getType()) {
                            PlayerData.getInstance().unusedCounter = PlayerData.getInstance().unusedCounter + 1;
                        }
                    }
                    e_2 json = new e_2();
                    json.put("result", buy_inju_ok.getIntValue("result"));
                    json.put("step", reviveTime);

                    // mThis must already be set before a 100011 message arrives, or this throws.
                    mThis.runOnUiThread(new LuaResultRunnable(this, json, luaFunctionId));
                    break;
            }
        }
    }

    /**
     * Both Lua handles get the same reply and are released here. Draws are counted in runs of 3,
     * and the third spin of each run consumes one lottery count.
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
            // spinCount is bumped before this test, so it reaches 3 on every third call after
            // checkReset and never stays at 3 afterwards.
            if (LotteryManager.getInstance().spinCount >= 3) {
                LotteryManager.getInstance().spinCount = 0;
                doSave();
                isNeedSave = true;
            }
            // Only the call that completes a run of 3 spins consumes a lottery count. For example,
            // spins one and two are free, spin three resets spinCount to 0 and consumes 1.
            isDoubleRequest = isNeedSave ? true : false;
            e_2 json = new e_2();
            json.put("code", 0);
            json.put("message", "suc");
            e_2 data = new e_2();
            data.put("surplus_times", LotteryManager.getInstance().getSurplusTimes());
            data.put("gold", 0);
            data.put("ticket", 0);
            data.put("is_double", 1);
            data.put("is_free", LotteryManager.getInstance().getSurplusTimes() == 0 ? true : false);
            b_2 array = new b_2();
            for (int i = 0; i < 1; i++) {
                e_2 item = new e_2();
                int id = LotteryManager.getInstance().getDrawPropId();
                item.put("id", id);
                item.put("num", 1);
                array.add(item);
                // The drawn prop is added to the cache before the reply is built, and the loop
                // runs exactly once, so every call grants one item with num 1.
                ItemCache.getInstance().addItem(id, 1);
                if (isDoubleRequest)//连续抽了3次，再去扣次数
                {
                    LotteryManager.getInstance().consume(1);
                }
            }
            data.put("prop", array);
            json.put("data", data);
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
            // Each Lua handle is released right after its single call, so it cannot be called
            // again; the same json string is sent to both handles.
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId_DOUBLE, json.toJSONString());
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId_DOUBLE);

            // This saves again after the item grant and the possible consume; the earlier doSave
            // inside the every-third branch runs before both.
            doSave();

            if (LotteryManager.getInstance().getSurplusTimes() == 0) {
                StatisticsReporter.getInstance().report(AdType.Lottery, "", ActionType.Show);
            }
            // The result is also posted to the main-looper handler, so it runs after this method
            // returns, not inline.
            mHandler.post(new LotteryResultRunnable(data));
        }
    }

    public static void startMatchPage(int luaFunctionId) {
        Log.v("XXAppActivity", "startMatchPage:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("startMatchPage", luaFunctionId);
            }
            String json = "{\"code\":0,\"message\":\"\",\"data\":{\"stage\":\"20200602\",\"game_duration\": 300,\"game_surplustime\":300,\"prop_list\":[{\"id\":2,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":3,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":100}]},{\"id\":4,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":-4,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":120}]},{\"id\":5,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":3,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":100}]},{\"id\":8,\"num\":10,\"guide_status\":1,\"buy\":[{\"buy_type\":3,\"buy_need_value\":0},{\"buy_type\":1,\"buy_need_value\":100}]}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    public static void subGameData(String data) {
        Log.v("XXAppActivity", "subGameData:" + data);

        e_2 info = a_2.parseObject(data);

        int gameround = info.getIntValue("gameround");
        //过关星级
        int starlev = info.getIntValue("starlev");
        int ispass = info.getIntValue("ispass");
        // ispass 3 clears the four per-run PlayerData counters that the revive handler increments;
        // other values leave them unchanged.
        if (info.getIntValue("ispass") == 3)
        {
            PlayerData.getInstance().unusedFlag = 0;
            PlayerData.getInstance().unusedCounter = 0;
            PlayerData.getInstance().unusedCounterTwo = 0;
            PlayerData.getInstance().unusedIndex = 0;
        }
    }

    public static void subGameDot(String clientname, String fr_type, String act, String subact, String mid, String p_type) {
        Log.v("XXAppActivity", "subGameDot:" + clientname + "; entrytype = " + fr_type + " ; actid = " + act + " ; subactid = " + subact + " ; materialid = " + mid + " ; ptype = " + p_type);

        // clientname and p_type must be non-null, since equals is called on them.
        if (clientname.equals("1000003") && p_type.equals("click")) {

            boolean b;
            // The loop below walks mid from the end and accepts only ASCII 0 to 9, so a sign,
            // space or decimal point rejects it. An all-digit string too long for an int still
            // throws NumberFormatException in parseInt.
            if ((mid == null) || (mid.equals(""))) {
                b = false;
            } else {
                char[] chars = mid.toCharArray();
                int len = chars.length;
                while (true) {
                    if (!(--len >= 0)) {
                        b = true;
                        break;
                    }
                    char curr = chars[len];
                    if (!(curr <= '9' && curr >= '0')) {
                        b = false;
                        break;
                    }
                }
            }
            if (b) {
                int value = Integer.parseInt(mid);
                // The stage is set only when value is at most the level count, so 0 passes this
                // test while value above size is ignored.
                if (LevelConfigList.getInstance().getLevels().size() >= value)//设置选中关卡
                    StageCache.getInstance().setCurrentStage(value);
            }
        } else if (clientname.equals("1000019") && p_type.equals("show"))//显示礼包
        {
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

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "");
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    private void tryUpdateApk() {
        int ver = Integer.parseInt(LoginPrefs.getVersionCode(this));
        ServerApi.getInstance(this).checkVersion(new VersionCheckCallback(this, ver));
    }

    public static void updateDiamondsEnvelopes(int luaFunctionId) {
        Log.v("XXAppActivity", "updateDiamondsEnvelopes:" + luaFunctionId);

        // This method, unlike the others, neither checks mThis nor mFuncIDMap for null, so a null
        // map throws here.
        mFuncIDMap.put("updateDiamondsEnvelopes", luaFunctionId);

        e_2 json = new e_2();
        json.put("gold", PlayerData.getInstance().gold);
        json.put("diamond", PlayerData.getInstance().diamond);
        json.put("balance", PlayerData.getInstance().balance);
        json.put("isAdd", false);
        json.put("daily_tips", TaskManager.getInstance().hasRedDot());
        json.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());

        // Day counting and reset only run while the new-player task period is active and has a
        // start time above 0.
        if (!PlayerData.getInstance().isNewPlayerTaskEnd && PlayerData.getInstance().newPlayerTaskStartTime > 0) {
            TaskResetTimer.getInstance().countPassedDays();
            TaskResetTimer.getInstance().checkAndUpdateReset();
        }

        json.put("isNewPlayerTaskEnd", PlayerData.getInstance().isNewPlayerTaskEnd);
        json.put("openDays", PlayerData.getInstance().unusedLevel);//新手任务天数

        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json.toJSONString());
        // The reply is sent before the daily and weekly tasks are re-initialised, so the values
        // above reflect the state before that reset.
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
            e_2 json = new e_2();
            json.put("code", 0);
            json.put("message", "");

            e_2 data = new e_2();
            // This is the star count earned since the last star box claim. For example, 35 stars
            // with 20 already claimed gives 15 against a need of 20.
            data.put("star_box_currnet", StageCache.getInstance().getStarCount() - PlayerData.getInstance().hasGettedStarBoxStarCount);
            PlayerData.getInstance().getChapterSize();
            data.put("star_box_need", 20);
            // refreshGiftPackageTimes is called twice, and the second result drives the advert
            // flag.
            data.put("gift_package_surplus_times", PlayerData.getInstance().refreshGiftPackageTimes());
            data.put("gift_package_is_adv", PlayerData.getInstance().refreshGiftPackageTimes() == 1 ? true : false);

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
            String json = "{\"code\":0,\"message\":\"\",\"data\":{\"lv\":20,\"current_chapter\":1,\"current_chapter_start\":1,\"current_chapter_end\":20,\"current_chapter_challenge\":[{\"lv\":1,\"star\":2,\"level\":1},{\"lv\":2,\"star\":0,\"level\":2},{\"lv\":3,\"star\":0,\"level\":3},{\"lv\":4,\"star\":0,\"level\":4},{\"lv\":5,\"star\":0,\"level\":5},{\"lv\":6,\"star\":0,\"level\":6},{\"lv\":7,\"star\":0,\"level\":7},{\"lv\":8,\"star\":0,\"level\":8},{\"lv\":9,\"star\":0,\"level\":9},{\"lv\":10,\"star\":0,\"level\":10},{\"lv\":11,\"star\":0,\"level\":11},{\"lv\":12,\"star\":0,\"level\":12},{\"lv\":13,\"star\":0,\"level\":13},{\"lv\":14,\"star\":0,\"level\":14},{\"lv\":15,\"star\":0,\"level\":15},{\"lv\":16,\"star\":0,\"level\":16},{\"lv\":17,\"star\":0,\"level\":17},{\"lv\":18,\"star\":0,\"level\":18},{\"lv\":19,\"star\":0,\"level\":19},{\"lv\":20,\"star\":0,\"level\":20}]}}";

            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);

        }
    }

    public static void updateProgress(int luaFunctionId) {
        Log.v("XXAppActivity", "updateProgress:" + luaFunctionId);
        if (null != mThis) {
        }
    }

    public static void updateUserPower(int luaFunctionId) {
        Log.v("XXAppActivity", "updateUserPower:" + luaFunctionId);
        if (null != mThis) {
            if (mFuncIDMap != null) {
                mFuncIDMap.put("refreshEnergy", luaFunctionId);
            }

            // A save happens only when energy is below full and checkRefresh reports a change.
            if (!PowerManager.getInstance().isFull() && PowerManager.getInstance().checkRefresh(PowerManager.getInstance().energyRefreshTime)) {
                doSave();
            }

            e_2 json = new e_2();
            json.put("code", 0);
            json.put("message", "");
            e_2 data = new e_2();
            data.put("energy", PowerManager.getInstance().energy);
            data.put("is_full_energy", PowerManager.getInstance().isFull());
            data.put("energy_surplustime", PowerManager.getInstance().getEnergySurplusTime());
            data.put("infinite_energy_surplus_time", PowerManager.getInstance().getInfiniteSurplusTime());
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
            StatisticsReporter.getInstance().trackEvent(TrackEvent.UseItem);
            e_2 json = new e_2();
            e_2 data = new e_2();
            int propNum;
            // The item is consumed only when its count is above 0, and the reply carries the count
            // left after that.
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

            // A full energy bar gets the fail reply and consumes nothing.
            if (PowerManager.getInstance().isFull()) {
                failResultToLua(luaFunctionId, "体力已经是最大值");
            } else {
                PropConfig p = PropConfigManager.getInstance().props.get(id);
                if (null != p && p.type == ItemType.PowerPotions.getType()) {
                    // Energy is capped at 30. For example, 25 plus a potion value of 10 gives 30.
                    PowerManager.getInstance().energy = Math.min(PowerManager.getInstance().energy + p.value, 30);
                    ItemCache.getInstance().consume(p.id, 1);

                    doSave();
                }

                // The success reply is sent even when the id is not a power potion and nothing was
                // consumed.
                String data = "{\"code\":0,\"message\":\"\",\"data\":{}}";
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, data);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        }
    }

    public static void userBindWx(int luaFunctionId) {

        XoAdSdk.getInstance(mThis).userBindWx(new BindWxCallback(luaFunctionId));
    }

    public static void userInfoToLua(int luaFunctionId) {
        RankManager.getInstance().loadRank("1");
        RankManager.getInstance().loadRank("2");
        RankManager.getInstance().loadRank("3");
        // The rank value sent is the player level plus 2.
        RankManager.getInstance().updateRank(1, PlayerData.getInstance().lv + 2);
        StatisticsReporter.getInstance().flush();
        e_2 json = new e_2();
        json.put("code", 0);
        json.put("message", "");
        json.put("data", PlayerData.getInstance().toUserInfoJson());
        javaToLua(luaFunctionId, json.toJSONString());

        // Recharge info is queried only when reviewState is non-zero.
        if (GameConfig.reviewState != 0) {
            ServerApi.getInstance(mThis).queryRechargeInfo();
        }
    }

    public static void videoAdLog(int luaFunctionId, int pageType, String subtitle, int actionType) {
        DebugLog.logWithTag("视频广告日志",
                "luaFunctionId = " + luaFunctionId +
                        ";pageType = " + pageType +
                        ";subtitle = " + subtitle +
                        ";actionType = " + actionType);
        StatisticsReporter.getInstance().report(AdType.fromType(pageType), subtitle + "", ActionType.fromType(actionType));
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "");
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 3000 and 366666 are passed to ChannelSdk; other codes are only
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
        // This must be set before super.onCreate so the base activity sees it during its own
        // setup.
        showVirtualButton = false;
        super.onCreate(savedInstanceState);
        pref = this.getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // A second instance that is not the task root stops here after super.onCreate and pref
        // setup, so the SDK, login and data init are skipped for it.
        if (!isTaskRoot()) {
            // 若不是根活动窗口，直接结束
            return;
        }
        DebugLog.log("进入主游戏...");

        ChannelSdk.getInstance().onMainActivityCreate(this);

        getLoginInfo();
        initData();

        StatisticsReporter.getInstance().logStep("启动客户端-游戏初始化完成");
    }

    @Override
    public void onPause() {
        super.onPause();
        ChannelSdk.getInstance().onPause(this);
        XoAdSdk.onPause(this);
        // On pause the ad manager is told onAppStart, and on resume onAppStop, the reverse of the
        // lifecycle names.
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
     * Returns 2 when id equals lv, 1 when id is below lv, and 0 when id is above lv.
     */
    public static int getGuideStateByIdAndLv(int id, int lv) {
        if (id == lv) return 2;
        else if (id < lv) return 1;
        return 0;
    }

    public void showUpdateGame(String url, boolean b) {
        XoAdSdk.getInstance(mThis).showGameUpdateView(url, b, new EmptyCallback(this));
    }
}
