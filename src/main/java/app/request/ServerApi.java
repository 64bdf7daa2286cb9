/*
 * Builds and sends game-server requests through the instance's ApiClient, most of them wrapped in
 * a per-request callback that logs, updates local state or forwards to the caller. Every request
 * except queryTimestamp, queryVersionInfo, queryConfig and authenticate starts from a copy of
 * commonParams, which fillCommonParams fills with sid, a timestamp and a hash signature. The
 * instance is a lazily created static singleton, and getInstance overwrites the static activity on
 * each call; authenticate later reads that activity for the clipboard and device data.
 */
package app.request;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.bridge.UserInfo;
import app.game.callback.LoginCallback;
import app.game.ui.util.DebugLog;
import app.game.ui.util.LoginPrefs;
import app.net.api.ApiClient;
import app.net.api.callback.RankCallback;
import app.ad.SdkUtils;
import app.mediation.CommonUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.game.XXAppActivity;

/**
 * 游戏服务器的请求接口
 */
public class ServerApi {
    /**
     * Created on the first getInstance call; later calls return this same object.
     */
    public static ServerApi instance;
    /**
     * Overwritten on every getInstance call, so it holds the last activity passed in, which may
     * differ from the one the ApiClient was built with.
     */
    public static Activity activity;
    /**
     * Each request copies these first and then adds its own keys, so a request key with the same
     * name would replace the common value. Values stay fixed until fillCommonParams runs again.
     */
    public Map<String, String> commonParams = new HashMap<>();
    public ApiClient client;
    /**
     * Must be set before saveProgress or reportEvent runs, since both dereference it.
     */
    public UserInfo userInfo;

    public ServerApi(Activity activity) {
        client = new ApiClient(activity);
    }

    /**
     * The ApiClient is built only with the first activity given; later activities only update the
     * static activity field.
     */
    public static ServerApi getInstance(Activity activity) {
        ServerApi.activity = activity;
        if (instance == null) {
            instance = new ServerApi(activity);
        }
        return instance;
    }

    // 提交游戏通关数据
    public void submitLevelScore(String level, String score, String star) {
        // DoLevelWinCallback also keeps level and parses it as an integer to choose which score
        // rank window to refresh.
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("level", level);
        params.put("score", score);
        params.put("star", star);
        client.fetchLevelWin(params, new DoLevelWinCallback(this, level));
    }

    public final void queryTimestamp() {
        // Like queryVersionInfo and queryConfig, this sends an empty map, so it does not depend on
        // fillCommonParams having run.
        HashMap<String, String> params = new HashMap<>();
        client.fetchTimestamp(params, new TimestampCallback(this));
    }

    public void queryInvitedInfo(RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        client.fetchInvitedInfo(params, new InvitedInfoCallback(this, callback));
    }

    public void queryVersionInfo(RankCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        client.fetchVersionInfo(params, new VersionInfoCallback(this, callback));
    }

    public void queryConfig(RankCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        client.fetchConfigVersion(params, new ConfigVersionCallback(this, callback));
    }

    public void queryWithdrawInfo(RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        client.fetchWithdrawInfo(params, new WithdrawInfoCallback(this, callback));
    }

    public void reportWatchAd() {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        client.watchAd(params);
    }

    /**
     * A null data leaves the previous common parameters untouched. Otherwise sid, telIndex and nid
     * are replaced together, so the signature always matches the timestamp sent beside it.
     * telIndex is the current time in milliseconds as decimal text, such as a 13-digit count.
     */
    public final void fillCommonParams(UserInfo data) {
        if (data == null) {
            return;
        }
        commonParams.put("sid", data.sid);
        String time = "" + new Date().getTime();
        commonParams.put("telIndex", time);
        // The signature is the md5 hex of fixed literals interleaved with sid, the same time
        // string stored in telIndex, and signKey, so telIndex and nid must change together.
        commonParams.put(
                "nid",
                CommonUtils.md5Hex(
                        "x$" + data.sid + "3&" + time + "R" + data.signKey
                )
        );
    }

    public void reportDailySign(int gold) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", "" + gold);
        client.fetchDailySign(params, new DailySignCallback(this));

    }

    public void submitWithdraw(int id, int level, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", "" + id);
        params.put("level", "" + level);
        client.withdraw(params, new WithdrawCallback(this, callback));
    }

    public void reportStarGift(String id) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", id);
        client.fetchStarGift(params, new StarGiftCallback(this));
    }

    public void bindInviteCode(String inviteCode, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("inviteCode", inviteCode);
        client.fetchInviteCode(params, new InviteCodeCallback(this, callback));
    }

    public void queryRechargeInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        DebugLog.log("rechargeInfo", params.toString());
        client.fetchRechargeInfo(params, new RechargeInfoCallback(this));
    }

    /**
     * paySource is sent as id and payResult as orderid.
     */
    public void rechargeOrder(String paySource, String payResult, RankCallback rankCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", paySource);
        params.put("orderid", payResult);
        DebugLog.log("recharge", params.toString());
        client.recharge(params, new RechargeOrderCallback(this, rankCallback));
    }

    /**
     * Sends one entry under key info, the key queryData reads back. The data parameter is a JSON
     * array whose single object holds JSON text, shaped like
     * [{"key":"info","value":"{...,\"token\":\"...\"}"}], because the state object is serialized
     * to a string before it is stored as value.
     */
    public void saveProgress() {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        // index comes from userInfo.lastIndex, so userInfo must be set.
        params.put("index", String.valueOf(userInfo.lastIndex));
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("key", "info");
        GameState gameState = GameState.getInstance();
        JSONObject jsonObject = gameState.toJsonObject();
        // This token goes out with the save; SaveProgressCallback marks it as saved when the
        // server replies with ret 0.
        gameState.currentToken = gameState.generateToken();
        jsonObject.put("token", gameState.currentToken);
        object.put("value", jsonObject.toJSONString());
        jsonArray.add(object);
        params.put("data", jsonArray.toJSONString());
        client.saveData(params, new SaveProgressCallback(this, gameState.currentToken));
    }

    public void queryData(RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        // Reads back the entry that saveProgress writes under this same key.
        params.put("key", "info");
        client.queryData(params, new QueryCallback(this, callback));
    }

    /**
     * Uses the same buyItemByRedbag endpoint as buyItem but sends no num and reports nothing to a
     * caller; BuyRedbagCallback updates the redbag balance itself.
     */
    public void buyRedbagItem(int id) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("itemId", "" + id);
        DebugLog.log("buyItemByRedbag fail..." + id);
        client.buyItemByRedbag(params, new BuyRedbagCallback(this));
    }

    /**
     * Same endpoint as buyRedbagItem with num added; BuyItemCallback refreshes gold and diamond
     * after passing the reply on.
     */
    public void buyItem(int id, int num, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("itemId", "" + id);
        params.put("num", "" + num);
        DebugLog.log("buyItem..." + id + "; num = " + num);
        client.buyItemByRedbag(params, new BuyItemCallback(this, callback));
    }

    public void queryRankPage(String pageno, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("pageno", pageno);
        client.fetchLevelRank(params, new RankLevelCallback(this, callback));
    }

    public void queryScoreRank(String startLevel, String endLevel, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("startLevel", startLevel);
        params.put("endLevel", endLevel);
        client.fetchScoreRank(params, new RankScoreCallback(this, callback));
    }

    public void reportDailyTask(String taskId, boolean watchAds) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", taskId);
        // Booleans go out as the text true or false; reportWeeklyTask, reportLevelClear and
        // queryLevelRedbag encode ad the same way.
        params.put("ad", String.valueOf(watchAds));
        client.fetchDailyTask(params, new DailyTaskCallback(this));
    }

    public void reportDailyActivity(String id) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", id);
        client.fetchDailyActivity(params, new DailyActivityCallback(this, id));
    }

    public void reportLevelClear(String level, String star, boolean watchedAd) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("level", level);
        params.put("star", star);
        params.put("ad", String.valueOf(watchedAd));
        client.fetchRedbagLevel(params, new LevelClearCallback(this));
    }

    public void deleteSocial(int id, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", "" + id);
        client.deleteSocial(params, new SocialDeleteCallback(this, callback));
    }

    /**
     * id is the role id from userInfo, which must be set, and channelId is read through
     * XXAppActivity.mThis rather than the static activity.
     */
    public void reportEvent(String name, String param) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("name", name);
        params.put("id", String.valueOf(userInfo.roleId));
        params.put("param", param);
        params.put("channelId", SdkUtils.readChannel(XXAppActivity.mThis));
        client.uploadEventLog(params, new EventLogCallback(this, name, param));
    }

    public void queryLevelRedbag(int level, int star, boolean watchedAd, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("star", "" + star);
        params.put("level", "" + level);
        params.put("ad", String.valueOf(watchedAd));
        DebugLog.log("levelRedbag", "levelRedbag");
        client.fetchLevelRedbag(params, new LevelRedbagCallback(this, callback));
    }

    /**
     * The open id goes out under the key openid, while authenticate sends it as openId.
     */
    public void authorizeUser(String nickname, String image, String openId, RankCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("nickname", nickname);
        params.put("image", image);
        params.put("openid", openId);
        DebugLog.log("auth", params.toString());
        client.authenticateLogin(params, new AuthorizeCallback(this, callback));
    }

    /**
     * Maps reason to type, currencyType to costType and amount to value, all as decimal text;
     * costCurrency(3, 1, 50, cb) sends type=3, costType=1, value=50 alongside the common keys.
     */
    public void costCurrency(int reason, int currencyType, int amount, RankCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("type", String.valueOf(reason));
        params.put("costType", String.valueOf(currencyType));
        params.put("value", String.valueOf(amount));
        DebugLog.log("cost", params.toString());
        client.fetchShopCost(params, new CostRefreshCallback(this, callback));
    }

    /**
     * CheckLogCallback stores in StatisticsReporter.logMissing whether the server already has this
     * event.
     */
    public void checkEventLog(String name, String id, String param) {
        HashMap<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("name", name);
        params.put("id", id);
        params.put("param", param);
        DebugLog.log("checkLog", params.toString());
        client.checkEventLog(params, new CheckLogCallback(this));
    }

    /**
     * Builds its own parameters and does not copy commonParams. It first looks for an invite code
     * on the clipboard, then sends user, device, channel and invite data through
     * LoginResultCallback, which wraps the caller's LoginCallback.
     */
    public void authenticate(String openid, String userid, String token, String nickname, String image, LoginCallback callback) {
        // 剪贴板邀请码监听
        String inviteCode = "";
        // activity is the last one given to getInstance, so getInstance must have been called with
        // a non-null activity first.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String labelHead = "【美人鱼消消】##";
        String clipText = "";
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                if (!LoginPrefs.isEmpty(String.valueOf(text))) {
                    clipText = String.valueOf(text);
                }
            }
        }
        if (!LoginPrefs.isEmpty(clipText)) {
            // The code is whatever follows the first labelHead: "abc" + labelHead + "XYZ" splits
            // into ["abc", "XYZ"] and gives XYZ. A second label cuts the code off at that label,
            // and text ending with the label yields one part, because split drops trailing empty
            // strings, so no code is taken.
            String[] content = clipText.split(labelHead);
            DebugLog.log("content.." + (content.length));
            // content[0] exists for any non-empty text, since split returns at least one element.
            DebugLog.log("content.." + content[0]);
            if (content.length > 1) {
                inviteCode = content[1];
                // Once a code is taken, the clipboard text is set to null; any exception from this
                // is ignored and login continues.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    try {
                        cm.setPrimaryClip(cm.getPrimaryClip());
                        cm.setText(null);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        DebugLog.log("hc", "clipContent:" + inviteCode);

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("token", token);
        params.put("nickname", nickname);
        params.put("image", image);
        // Joins the app version, brand, model and OS release with underscores; version 1.0 on
        // brand B, model M, Android 12 gives 1.0_B_M_12.
        params.put("ver", LoginPrefs.getVersion(activity) + "_" + Build.BRAND + "_" + SdkUtils.getModel() + "_" + Build.VERSION.RELEASE);
        // Sends 0 as inviterId when no code was found on the clipboard.
        params.put("inviterId", LoginPrefs.isEmpty(inviteCode) ? "0" : inviteCode);
        params.put("openId", openid);
        params.put("channelId", SdkUtils.readChannel(activity));
        params.put("gameId", SdkUtils.readGameId(activity));
        // 日志中不输出登录令牌
        HashMap<String, String> logParams = new HashMap<>(params);
        // Only the logged copy is masked; params keeps the real token for the request.
        logParams.put("token", "***");
        Log.v("hc", "登录。。" + logParams.toString());
        client.login(params, new LoginResultCallback(this, callback));
    }

    /**
     * Calls the fetchLevelRandom endpoint and returns the result through LevelRndCallback.
     */
    public void queryLevelRandom(String level, RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("level", level);
        client.fetchLevelRandom(params, new LevelRndCallback(this, callback));
    }

    public void reportDailyGift(int type) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("type", "" + type);
        client.fetchDailyGift(params, new DailyGiftCallback(this));
    }

    public void queryWithdrawHistory(RankCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        client.fetchWithdrawHistory(params, new WithdrawHistoryCallback(this, callback));

    }

    public void reportWeeklyActivity(String id) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", id);
        client.fetchWeeklyActivity(params, new WeeklyActivityCallback(this));
    }

    public void reportWeeklyTask(String taskId, boolean watchAds) {
        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        params.put("id", taskId);
        params.put("ad", String.valueOf(watchAds));
        client.fetchWeeklyTask(params, new WeeklyTaskCallback(this));
    }
}
