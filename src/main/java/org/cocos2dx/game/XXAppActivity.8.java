package org.cocos2dx.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d.a.a.e_2;
import app.game.ui.debug.DebugLog;
import app.bridge.ToastRunnable;
import app.bridge.core.WithdrawRuleRunnable;
import app.bridge.core.RetryRunnable;
import app.bridge.LotteryCallback;
import app.bridge.core.RedWithdrawRunnable;
import app.bridge.core.SocialDeleteRunnable;
import app.bridge.core.MainHandler;
import app.bridge.core.RedPackageRunnable;
import app.bridge.core.UserCenterRunnable;
import app.request.ServerApi;
import app.data.LotteryManager;
import app.data.RankManager;
import app.data.SignInManager;
import app.bridge.core.data.task.TaskManager;
import app.bridge.core.ad.AdManager;
import app.bridge.core.ad.NativeAdRunnable;
import app.bridge.core.stat.ActionType;
import app.bridge.core.stat.AdType;
import app.bridge.core.stat.StatisticsReporter;
import app.bridge.core.util.TimeUtils;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XXAppActivity extends Cocos2dxActivity {

    /**
     * Keeps the latest Lua callback id for each bridge method, keyed by method name. A new call
     * overwrites the previous id for that name. Every write checks for null, so a null map only
     * skips the recording.
     */
    public static HashMap<String, Integer> mFuncIDMap;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread the Lua
     * call arrives on.
     */
    public static Handler mHandler = new MainHandler(Looper.getMainLooper());

    /**
     * Current activity instance. Most entry points do nothing while it is null. Some entry points
     * dereference it without a check and need it set first.
     */
    public static XXAppActivity mThis;

// #Lua调用Java接口

    /**
     * * Lua调用Java: 文本提示
     * @param msg:文本描述
     */
    public static void showToast(String msg) {
        Log.v("XXAppActivity", "showToast:" + msg);
        // With no activity the toast is dropped and only the log line remains.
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
        // Runs the retry screen on the UI thread and hands it the Lua callback id. This method
        // does not release that callback itself.
        mThis.runOnUiThread(new RetryRunnable(msg,funcID));
    }

    /**
     * Lua调用Java: 提现记录
     */
    public static void showRedWithDraw(final int luaFunctionId) {
        Log.v("XXAppActivity", "showRedWithDraw:" + luaFunctionId);
        if (mThis != null) {
            // The id is stored before the callback is released below. A stored id that has been
            // released no longer refers to a live Lua function.
            if(mFuncIDMap != null){
                mFuncIDMap.put("showRedWithDraw", luaFunctionId);
            }

            final Activity app = mThis;
            // The withdraw screen is queued on the UI thread. The release on the next line runs at
            // once, without waiting for that screen.
            app.runOnUiThread(new RedWithdrawRunnable());
            // Released right away, so no result can later be sent back through this id.
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }
    }

    /**
     * Lua调用Java: 红包
     */
    public static void showRedPackage() {
        mHandler.post(new RedPackageRunnable());
    }

    /**
     * Lua调用Java: 用户中心
     */
    public static void showUserCenter(final int luaFunctionId){
        Log.v("XXAppActivity", "showUserCenter:" + luaFunctionId);
        // The user center is only posted; the success reply below goes to Lua before that screen
        // has opened.
        mHandler.post(new UserCenterRunnable());

        // Fixed reply of code 0 and an empty message, sent whatever the posted screen later does.
        e_2 json = new e_2();
        json.put("code", Integer.valueOf(0));
        json.put("message", "");

        String jsonStr = json.toJSONString();
        // Each callback id is called once and then released; calling it after release would target
        // a freed Lua function.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, jsonStr);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }

    /**
     * Lua调用Java: 提现攻略
     */
    public static void showWithDrawRule(final int luaFunctionId) {
        String jsonStr = "";
        // Lua receives its answer before the rule screen is posted.
        javaToLua(luaFunctionId,jsonStr);
        mHandler.post(new WithdrawRuleRunnable());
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
            // The click is reported before the ad is requested, so it is counted even if the ad
            // never shows.
            StatisticsReporter.getInstance().report(AdType.Lottery, "", ActionType.Click);
            // The Lua callback is not released here; the id goes to LotteryCallback, which answers
            // once the ad finishes.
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
            if (!TimeUtils.isToday(lotteryManager.lastDay)) {
                // Adds one step of progress to task 401 on the first lottery page view of each
                // day.
                TaskManager.getInstance().addProgress(401, 1);
                lotteryManager.lastDay = TimeUtils.today();
                // Saves right after lastDay changes, so a restart on the same day does not count
                // task 401 progress a second time.
                doSave();
            }
            int surplusTimes = LotteryManager.getInstance().getSurplusTimes();
            // Zero remaining times is the only case that reports a lottery Show event; the same
            // zero also sets is_free in the reply.
            if (surplusTimes == 0) {
                StatisticsReporter.getInstance().report(AdType.Lottery, "", ActionType.Show);
            }
            e_2 json = new e_2();
            json.put("code", Integer.valueOf(0));
            json.put("message", "");
            e_2 data = new e_2();
            data.put("surplus_times", Integer.valueOf(surplusTimes));
            data.put("reset_time", Long.valueOf(LotteryManager.getInstance().getSurplusTimes() <= 0 ? 10L : 0L));
            data.put("reset_time", Integer.valueOf(15));
            // is_free is true only when surplus_times is exactly zero.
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
            SignInManager manager = SignInManager.getInstance();
            // Reads the reward for the current day before signIn runs, so the value queried is the
            // reward for the day as it stood before this call.
            int rewardGold = manager.getRewardGold(manager.currentDay);
            ServerApi.getInstance(mThis).queryItemInfo(rewardGold);
            // 返回结果数据
            e_2 json = manager.signIn(0);
            String jsonStr = json.toJSONString();
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, jsonStr);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            // Progress is saved after the callback has been released, so Lua gets its answer
            // without waiting for the save.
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

        // Only pages above 2 request the next page ahead of time; page 3 asks for "4" as a string,
        // while pages 0 to 2 rely on data already held.
        if(page_num > 2){
            RankManager.getInstance().requestStarRank(String.valueOf(page_num+1));
        }

        // Answers from whatever RankManager already holds for this page. A request started above
        // does not fill the reply of this call.
        if (RankManager.getInstance().getStarRank(page_num).size() > 0) {
            String json = RankManager.getInstance().getStarRank(page_num).toJSONString();
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, json);
            Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
        }else{
            // An empty page is reported as a failure rather than sent as an empty list; the
            // callback is then handled by failResultToLua.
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
            e_2 data = RankManager.getInstance().scoreRankData.get(id);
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

            // Fixed reply; page_num and page_size do not affect the result.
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

            // Fixed reply; page_num, page_size and id do not affect the result.
            String str = "{\"code\":0,\"message\":\"suc\",\"data\":{\"current_rank\":1,\"current_step\":5,\"rank_list\":[{\"rank\":1,\"accid\":\"qqqqq\",\"nickname\":\"大名1\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":1},{\"rank\":2,\"accid\":\"wwwww\",\"nickname\":\"大名2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":2},{\"rank\":3,\"accid\":\"eeeee\",\"nickname\":\"大名3\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":3},{\"rank\":4,\"accid\":\"rrrrr\",\"nickname\":\"大名4\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":4},{\"rank\":5,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":6,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":7,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":8,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":9,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":10,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5},{\"rank\":11,\"accid\":\"ttttt\",\"nickname\":\"大名5\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"step\":5}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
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
            // Always success with an empty data object.
            String str = "{\"code\":0,\"message\":\"\",\"data\":{}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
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
            // Fixed reply with zero popups and zero time left; pram is not read.
            String str = "{\"code\": 0,\"message\": \"\",\"data\": {\"match_popup_num\": 0,\"match_surplustime\":0}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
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
            // Fixed reply; paging arguments do not affect the result.
            String str = "{\"code\":0,\"message\":\"suc\",\"data\":{\"nickname\":\"我自己\",\"figure_url\":\"http:\\\\/\\\\/thirdqq.qlogo.cn\\\\/g?b=oidb&k=exampleAvatarKey01&s=100&t=1556431018\",\"current_rank\":1,\"current_score\":5,\"ticket\":10,\"gold\":10,\"prop\":[],\"rank_list\":[{\"rank\":1,\"accid\":\"qqqq\",\"nickname\":\"张三\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":1000,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":2,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":3,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":4,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":5,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":6,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":7,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":8,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":9,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":10,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]},{\"rank\":11,\"accid\":\"wwww\",\"nickname\":\"张三2\",\"figure_url\":\"xxxxxxxxxxxxxx\",\"score\":900,\"ticket\":10,\"gold\":10,\"prop\":[]}]}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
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
            // Fixed reply: match_status 2, 100 remaining and 30 no-entry.
            String str = "{\"code\": 0,\"message\": \"\",\"data\": {\"match_status\": 2,\"match_surplustime\":100,\"match_no_entry_time\":30}}";
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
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
        // Replies with a fixed marker string; type, path and id are not read.
        String str = "{UPDATE_HEAD}";
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }

    /**
     * Lua调用Java: 社交删除
     * @param stat_id
     * @param ad_id
     */
    public static void socialdelete(int stat_id, int ad_id) {
        // Argument order is swapped for the runnable: ad_id first, then stat_id.
        mHandler.post(new SocialDeleteRunnable(ad_id,stat_id));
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
        // The ad is laid out from startY with the given height and position on the UI thread; the
        // empty reply below is sent without waiting for it.
        app.runOnUiThread(new NativeAdRunnable(app, startY, adHeight, position));

        String str = "";
        // An empty string tells Lua only that the call was accepted, not that an ad was shown.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, str);
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
    }
}
