/*
 * Tracks a seven-day sign-in cycle in one shared instance, with one SignDayData per day in
 * dayList. fromJson restores the sign count, the sign time and each day's state, and derives
 * signCycleIndex. updateDayStatus opens one missed day for a make-up sign. signIn grants the
 * configured reward for currentDay plus an offset and marks that day signed. currentDay starts at
 * 0 and is neither loaded nor saved by this class.
 */
package app.data;

import app.prop.ItemCache;
import app.table.SignConfigManager;
import app.table.SignRewardConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class SignInManager {
    public static SignInManager instance;
    public int cycleDays = 7; //周期天数
    public int currentDay = 0; // 当前处于周期的第几天
    public int lastSignedDay = 0;

    public int signCount = 0; //一共签到了多少次
    public String signTime = ""; //上次签到时间

    /**
     * Worked values: count 0 gives -1, count 3 gives -3, count 7 gives -7, count 8 gives -1.
     */
    public int signCycleIndex = -1; // 由签到次数换算出的周期位置（负数），签到次数为0时为-1

    public SignDayData[] dayList = new SignDayData[7];// 每天的签到数据

    public static SignInManager getInstance() {
        if (instance == null) {
            instance = new SignInManager();
            // The array's elements start as null, so initDays must fill them before the instance
            // is used.
            instance.initDays();
        }
        return instance;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (SignDayData day : dayList) {
            jsonArray.add(day.toJson());
        }
        json.put("signTime", signTime);
        json.put("signCount", signCount);
        json.put("info", jsonArray);
        return json;
    }

    public void initDays() {
        for (int i = 0; i < 7; i++) {
            SignDayData day = new SignDayData();
            day.dayIndex = i + 1;
            dayList[i] = day;
        }
    }

    /**
     * Opens at most one make-up day: the first unsigned day before currentDay. With currentDay 4
     * and days 2 and 3 unsigned, day 2 gets isSupplement 1 and day 3 gets 0. Every other day is
     * reset to 0.
     */
    public void updateDayStatus() {
        boolean hasSupplement = false;  //只补签一天
        for (SignDayData day : dayList) {
            if (day.dayIndex < currentDay && !hasSupplement && day.isSign == 0) {//已过去的时间 开放给补签
                day.isSupplement = 1;
                day.supplementSurplusTime = 0;
                // Records the opened make-up day. When no day is opened, the previous value stays.
                lastSignedDay = day.dayIndex;
                hasSupplement = true;
            } else {
                day.isSupplement = 0;
            }
        }
    }

    public SignDayData getDay(int day) {
        // day runs from 1 to 7; any other value throws ArrayIndexOutOfBoundsException.
        return dayList[day - 1];
    }

    public void fromJson(String json) {
        if (json != null) {
            JSONObject object = JSON.parseObject(json);
            JSONArray info = object.getJSONArray("info");
            signCount = object.getIntValue("signCount");
            signTime = object.getString("signTime");

            // Shifting by 1 before the modulo keeps the seventh sign at the end of its cycle
            // instead of wrapping. Zero is handled apart because the shifted formula would give 0
            // rather than -1.
            if (signCount == 0) {
                signCycleIndex = -1 * (signCount % cycleDays) - 1;
            } else {
                signCycleIndex = -1 * ((signCount - 1) % cycleDays) - 1;
            }
            if (info != null) {
                // The saved info must hold at least seven entries. A null entry leaves that day
                // unchanged.
                for (int i = 0; i < dayList.length; i++) {
                    JSONObject jsonObject = info.getJSONObject(i);
                    dayList[i].fromJson(jsonObject);
                }
            }
        }

    }

    /**
     * Pays the configured reward for day currentDay plus rewardIndex: with currentDay 3 and
     * rewardIndex 1 it pays the day-4 entry and marks dayList[3] signed. Every matching config
     * adds its items and gold, while its fields in data are overwritten by the last match. With no
     * match, data is an empty object.
     */
    public JSONObject signIn(int rewardIndex) {
        JSONObject response = new JSONObject();
        response.put("code", 0);
        response.put("message", "suc");
        JSONObject rewardInfo = new JSONObject();

        List<SignRewardConfig> rewards = SignConfigManager.getInstance().getRewards();
        int finalDay = SignInManager.getInstance().currentDay + rewardIndex;
        for (int i = 0; i < rewards.size(); i++) {
            SignRewardConfig reward = rewards.get(i);
            if (reward.day == finalDay) {
                Map<Integer, Integer> items = reward.getItems();
                JSONArray propArr = new JSONArray();
                for (Integer key : items.keySet()) {
                    Integer val = items.get(key);
                    JSONObject pobj = new JSONObject();
                    pobj.put("id", key);
                    pobj.put("num", val);
                    propArr.add(pobj);
                    ItemCache.getInstance().addItem(key, val);
                }
                rewardInfo.put("prop", propArr);
                rewardInfo.put("ticket", reward.getTicket());
                rewardInfo.put("gold", reward.getGold());
                rewardInfo.put("full_attendance_ticket", 0);
                rewardInfo.put("full_attendance_gold", 0);
                rewardInfo.put("sign_tips", true);
                PlayerData.getInstance().addGold(reward.getGold());
                // reward.day must be 1..7, or marking the day as signed goes out of bounds.
                SignInManager.getInstance().dayList[reward.day - 1].isSign = 1;
            }
        }

        response.put("data", rewardInfo);
        return response;
    }

    /**
     * Returns the goldAmount of the first config for that day, or 0 when the day has none.
     */
    public int getRewardGold(int day) {
        List<SignRewardConfig> rewards = SignConfigManager.getInstance().getRewards();
        for (int i = 0; i < rewards.size(); i++) {
            SignRewardConfig reward = rewards.get(i);
            if (reward.day == day) {
                return reward.goldAmount;
            }
        }
        return 0;
    }
}
