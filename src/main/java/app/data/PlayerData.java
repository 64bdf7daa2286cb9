/*
 * Holds the player's profile and progress in one process-wide instance and converts it to and from
 * JSON. fromJson restores saved game data and derives today's login flags, and toGameDataJson
 * writes the same subset back under the same keys. toUserInfoJson builds a larger view that mixes
 * these fields with task status, stage stars, the login account and package version. Gold is only
 * loaded, saved or increased while GameConfig.reviewState is 0. getChapterList splits the max
 * level into 20-level chapters and spreads the player's total stars across them in order.
 */
package app.data;

import android.content.pm.PackageInfo;

import app.ad.SdkLogger;
import app.ad.SdkUtils;
import app.config.GameConfig;
import app.table.ChapterConfig;
import app.table.ChapterConfigManager;
import app.table.ConfigKey;
import app.table.GlobalConfig;
import app.table.LevelConfig;
import app.table.LevelConfigManager;
import app.task.TaskCondition;
import app.task.TaskManager;
import app.task.TaskProgressUpdater;
import app.mediation.CommonUtils;
import app.util.DisplayUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.cocos2dx.game.LoginUserBean;
import org.cocos2dx.game.XXAppActivity;

public class PlayerData {

    /**
     * Created on the first getInstance call; RankStarCallback and SignInManager reach player state
     * through it.
     */
    public static PlayerData instance;

    public String nickName;//用户昵称
    public long accid;
    public boolean isNew;
    public boolean firstUserInfoGet;
    public long gold;
    public long diamond;//钻石
    public int lv;
    public int balance;
    public int isSign;
    public int isDouble;
    public String cashUrl;
    public boolean todayFirstLogin;
    public boolean signTips;
    public String lastLoginTime; //上次登录游戏
    public long timestamp;
    public String weekFirstLoginTime; //周首次登陆游戏时间
    public int hasGettedStarBoxStarCount; //领取了 星星宝箱
    public String inviteCode;//邀请码
    public int rewardCount;
    public String sessionToken;
    public int adReviveTimes = 0;
    public int freeReviveTimes = 0;
    public int goldReviveTimes = 0;
    public int diamondReviveTimes = 0;

    public int currentOpenInviteId = 1;
    /**
     * Defaults to the current date, formatted by CommonUtils when the instance is built; fromJson
     * replaces it only when the saved JSON has the key.
     */
    public String inviteOpenEndTime = CommonUtils.formatDate(new Date());

    public int giftPackageSurplusTimes = 0;//钻石礼包剩余领取次数
    public String giftPackageSurplusTime = "";// 上次领取 钻石礼包的 时间
    public int curWithDrawTipsLv = 0; //当前可以提现的等级
    public String daylyWithDrawTime = "";// 上次每日提现成功领取时间
    public String setNowDaylyWithDraw2 = "";
    public long newPlayerTaskStartTime = 0L;
    public boolean isNewPlayerTaskEnd = false;
    public int newPlayerTaskDay = 1;
    public String weeklyWithDrawTime = ""; // 上次每周提现成功领取时间
    public int hasGettedLvRewards = 0; //领取了 等级奖励

    //新手引导
    public int guideStep1Finish = 0;
    public int guideStep2Finish = 0;
    public int guideStep3Finish = 0;
    public int guideStep4Finish = 0;
    public int guideStep5Finish = 0;

    public int supTicketRewardGetedCount = 0 ;

    /**
     * Stamps the current time as epoch milliseconds in decimal text. All three mark methods use
     * this form, and toGameDataJson saves the strings as they are.
     */
    public void markDailyWithDrawTime() {
        daylyWithDrawTime = "" + new Date().getTime();
    }

    public void markSetNowDailyWithDraw() {
        setNowDaylyWithDraw2 = "" + new Date().getTime();
    }

    public void markWeeklyWithDrawTime() {
        weeklyWithDrawTime = "" + new Date().getTime();
    }


    public static PlayerData getInstance() {
        if (instance == null) {
            instance = new PlayerData();
        }
        return instance;
    }

    public void setAccid(long accid) {
        this.accid = accid;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    /**
     * Gold is left out while reviewState is nonzero, and fromJson then keeps its in-memory gold.
     * Fields such as accid, diamond, balance and the sign flags are not part of this saved data.
     */
    public JSONObject toGameDataJson() {
        JSONObject json = new JSONObject();
        if (GameConfig.reviewState == 0) {
            json.put("gold", gold);
        }
        json.put("lv", lv);
        json.put("lastLoginTime", lastLoginTime);
        json.put("hasGettedStarBoxStarCount", hasGettedStarBoxStarCount);
        json.put("giftPackageSurplusTime", giftPackageSurplusTime);
        json.put("giftPackageSurplusTimes", giftPackageSurplusTimes);
        json.put("weekFirstLoginTime", weekFirstLoginTime);
        json.put("hasGettedLvRewards", hasGettedLvRewards);
        json.put("guide_step_1_finish", guideStep1Finish);
        json.put("guide_step_2_finish", guideStep2Finish);
        json.put("guide_step_3_finish", guideStep3Finish);
        json.put("guide_step_4_finish", guideStep4Finish);
        json.put("guide_step_5_finish", guideStep5Finish);
        json.put("curWithDrawTipsLv", curWithDrawTipsLv);
        json.put("supTicketRewardGetedCount", supTicketRewardGetedCount);

        json.put("daylyWithDrawTime", daylyWithDrawTime);
        json.put("weeklyWithDrawTime", weeklyWithDrawTime);
        json.put("setNowDaylyWithDraw2", setNowDaylyWithDraw2);

        json.put("currentOpenInviteId", currentOpenInviteId);
        json.put("inviteOpenEndTime", inviteOpenEndTime);

        json.put("isNewPlayerTaskEnd", isNewPlayerTaskEnd);
        json.put("newPlayerTaskStartTime", newPlayerTaskStartTime);
        return json;
    }

    public void setLastLoginTime(String time) {
        lastLoginTime = time;
    }

    /**
     * Unlike the saved data, gold is always included here, while diamond is added only when
     * reviewState is nonzero.
     */
    public JSONObject toUserInfoJson() {
        JSONObject json = new JSONObject();
        json.put("accid", accid);
        json.put("is_new", isNew);
        json.put("first_user_info_get", firstUserInfoGet);
        json.put("gold", gold);
        if (GameConfig.reviewState != 0) {
            json.put("diamond", diamond);
        }
        json.put("lv", lv);
        json.put("max_lv", getMaxLevel());
        json.put("balance", balance);
        json.put("no_consume_max_lv", 10);
        json.put("is_sign", isSign);
        json.put("is_double", isDouble);
        json.put("cash_url", cashUrl);
        json.put("today_first_login", todayFirstLogin);
        json.put("daily_tips", TaskManager.getInstance().hasRedDot());
        json.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
        json.put("sign_tips", signTips);
        // customs_star joins each stage's bestStar with "_". A last stage with 0 stars adds no
        // digit, but the separator before it stays: stars 3,2,0 give "3_2_", stars 3,2,1 give
        // "3_2_1", and a single stage with 0, or no stages at all, give "".
        StringBuilder s = new StringBuilder();
        int size = StageCache.getInstance().getStages().size();
        for (int i = 0; i < size; i++) {
            if (i != size - 1 || StageCache.getInstance().getStages().get(i).bestStar != 0) {
                s.append(StageCache.getInstance().getStages().get(i).bestStar);
            }
            if (size > 1 && i != size - 1) {
                s.append("_");
            }
        }
        json.put("customs_star", s.toString());
        json.put("curWithDrawTipsLv", curWithDrawTipsLv);

        // XXAppActivity.mThis and its login bean are both dereferenced here, so they must be
        // non-null.
        LoginUserBean bean = XXAppActivity.mThis.getLoginUserBean();
        json.put("nickName", bean.nickname);
        json.put("headUrl", bean.image);
        json.put("isWxBind", bean.isWxBind);
        String channelId = SdkUtils.readChannel(XXAppActivity.mThis);
        // These defaults are sent when the package lookup throws.
        int versionCode = 0;
        String versionName = "1.0.0";
        // 获取版本信息
        try {
            PackageInfo packageInfo = XXAppActivity.mThis.getPackageManager().getPackageInfo(XXAppActivity.mThis.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.put("channelId", channelId);
        json.put("versionName", versionName);
        json.put("versionCode", versionCode);
        SdkLogger.logDebug("userinfo>>>>>>>>>>" + json.toJSONString());
        return json;
    }

    public int refreshGiftPackageTimes() {//刷新钻石礼包可以领取的次数
        // Resets to 2 and stamps the day when the last stamp is not of today.
        if (!DisplayUtils.isToday(giftPackageSurplusTime)) {
            giftPackageSurplusTimes = 2;
            giftPackageSurplusTime = DisplayUtils.today();
        }
        return giftPackageSurplusTimes;
    }


    public void setFirstUserInfoGet(boolean firstUserInfoGet) {
        this.firstUserInfoGet = firstUserInfoGet;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Static, so callers such as RankManager can clamp ranges without an instance; the config
     * value is truncated to int.
     */
    public static int getMaxLevel() {
        return (int) GlobalConfig.getInstance().getValue(ConfigKey.LEVEL_MAX.getType());
    }

    /**
     * 设置 余额
     *
     * @param balance     首页的红包余额
     * @param increaseNum 可选，增加的红包数，用于更新累计红包任务进度
     */
    public void setBalance(int balance, int... increaseNum) {
        // Only the first extra argument is used. Calling with just a balance updates no task
        // progress.
        this.balance = balance;
        if (increaseNum.length != 0) {
            TaskProgressUpdater.getInstance().updateProgressByCondition(TaskCondition.AddUpHongbao, increaseNum[0]);
        }
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Does nothing while reviewState is nonzero. The int amount is added to a long, so a negative
     * amount subtracts.
     */
    public void addGold(int goldAmount) {
        if (GameConfig.reviewState == 0) {
            gold += goldAmount;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * getChapterList uses its own literal 20 rather than calling this method.
     */
    public int getChapterSize() {
        return 20;
    }

    /**
     * Returns null both for a level missing from the table and for one whose unlockCount is zero
     * or below, so callers cannot tell these cases apart.
     */
    public LevelConfig getLevelConfig(int level) {
        LevelConfig config = LevelConfigManager.getInstance().levels.get(level);
        if (config == null || config.unlockCount <= 0) {
            return null;
        }
        return config;
    }

    public void onUpdate(String json) {
    }

    public void fromJson(String json) {
        // The value getters read missing keys as 0 or false and getString reads them as null, so
        // an older save clears those fields. The keys checked with containsKey below keep their
        // current values instead.
        JSONObject object = JSON.parseObject(json);
        if (GameConfig.reviewState == 0) {
            gold = object.getIntValue("gold");
        }
        lv = object.getIntValue("lv");
        lastLoginTime = object.getString("lastLoginTime");
        hasGettedStarBoxStarCount = object.getIntValue("hasGettedStarBoxStarCount");
        giftPackageSurplusTime = object.getString("giftPackageSurplusTime");
        giftPackageSurplusTimes = object.getIntValue("giftPackageSurplusTimes");
        weekFirstLoginTime = object.getString("weekFirstLoginTime");
        hasGettedLvRewards = object.getIntValue("hasGettedLvRewards");
        guideStep1Finish = object.getIntValue("guide_step_1_finish");
        guideStep2Finish = object.getIntValue("guide_step_2_finish");
        guideStep3Finish = object.getIntValue("guide_step_3_finish");
        guideStep4Finish = object.getIntValue("guide_step_4_finish");
        guideStep5Finish = object.getIntValue("guide_step_5_finish");
        curWithDrawTipsLv = object.getIntValue("curWithDrawTipsLv");
        supTicketRewardGetedCount = object.getIntValue("supTicketRewardGetedCount");

        daylyWithDrawTime = object.getString("daylyWithDrawTime");
        weeklyWithDrawTime = object.getString("weeklyWithDrawTime");
        setNowDaylyWithDraw2 = object.getString("setNowDaylyWithDraw2");
        // With no saved id, the id of the chapter containing the loaded lv is used. If that level
        // has no chapter, the current value (1 by default) stays.
        if (object.containsKey("currentOpenInviteId")) {
            currentOpenInviteId = object.getIntValue("currentOpenInviteId");
        } else {
            ChapterConfig config = ChapterConfigManager.getInstance().getByLevel(lv);
            if (config != null) {
                currentOpenInviteId = config.chapterId;
            }
        }

        if (object.containsKey("inviteOpenEndTime")) {
            inviteOpenEndTime = object.getString("inviteOpenEndTime");
        }
        if (object.containsKey("isNewPlayerTaskEnd")) {
            isNewPlayerTaskEnd = object.getBooleanValue("isNewPlayerTaskEnd");
        }
        if (object.containsKey("newPlayerTaskStartTime")) {
            newPlayerTaskStartTime = object.getLongValue("newPlayerTaskStartTime");
        }

        // Copies isNew as it stands when this runs, so setNew must come first to affect it.
        firstUserInfoGet = isNew;
        // A saved login time not of today marks a first login today and enables sign in and
        // doubling.
        todayFirstLogin = !DisplayUtils.isToday(lastLoginTime);
        // The flags are only raised here, never cleared, so on a later login the same day they
        // keep whatever values they already had.
        if (todayFirstLogin) {
            isSign = 1;
            isDouble = 1;
            signTips = true;
        }
    }


    /**
     * Divides the max level into whole 20-level chapters worth 60 stars each and fills them in
     * order from the total stars. With max level 60 and 70 stars, chapter 1 gets 60, chapter 2
     * gets the remaining 10, and chapter 3 gets 0 with status 2. A max level of 55 yields only two
     * chapters, because the division truncates.
     */
    public JSONArray getChapterList() {
        int chapter_size = getMaxLevel() / 20;
        JSONArray chapterList = new JSONArray();
        for (int i = 0; i < chapter_size; i++) {
            JSONObject chapterData = new JSONObject();
            chapterData.put("chapter", i + 1);
            chapterData.put("current_star", 0);
            chapterData.put("total_star", 60);
            chapterData.put("start_lv", i * 20 + 1);
            chapterData.put("end_lv", (i + 1) * 20);
            chapterData.put("status", 0);
            chapterList.add(chapterData);
        }
        int totalStar = StageCache.getInstance().getTotalStar();
        JSONArray dataList = new JSONArray();
        // The first loop only builds templates; this loop reads them back and creates fresh
        // objects holding the computed values.
        for (int i = 0; i < chapterList.size(); i++) {
            JSONObject jsonObject = chapterList.getJSONObject(i);
            int chapter = jsonObject.getIntValue("chapter");
            int total_star = jsonObject.getIntValue("total_star");
            int start_lv = jsonObject.getIntValue("start_lv");
            int end_lv = jsonObject.getIntValue("end_lv");
            int current_star = 0;
            int status = 0;
            // Status 2 marks a chapter reached with no stars left; full and partly filled chapters
            // both keep status 0.
            if (totalStar >= total_star) {
                current_star = total_star;
            } else if (totalStar <= 0) {
                current_star = 0;
                status = 2;
            } else {
                current_star = totalStar;
            }
            totalStar -= current_star;
            JSONObject data = new JSONObject();
            data.put("status", status);
            data.put("current_star", current_star);
            data.put("end_lv", end_lv);
            data.put("start_lv", start_lv);
            data.put("total_star", total_star);
            data.put("chapter", chapter);
            dataList.add(data);
        }
        return dataList;
    }

}
