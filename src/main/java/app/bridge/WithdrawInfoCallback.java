/*
 * Builds the withdraw-info object sent to Lua. Options from the reply's info array are filtered by
 * their item type in ItemConfigTable, and the rule depends on whether the new-player task has
 * ended. The result carries the reply's ret and three flags: whether the weekly, daily or second
 * daily withdrawal was already used this week or today. Each flag is derived from a millisecond
 * timestamp that PlayerData stores as a string.
 */
package app.bridge;

import app.game.ui.util.DebugLog;
import app.data.PlayerData;
import app.item.ItemConfig;
import app.item.ItemConfigTable;
import app.net.api.callback.RankCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.mediation.CommonUtils;
import org.cocos2dx.game.XXAppActivity;

import java.util.Date;

public class WithdrawInfoCallback implements RankCallback {
    public final WithdrawInfoTask owner;

    public WithdrawInfoCallback(WithdrawInfoTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject json = JSON.parseObject(data);
        // A missing info field leaves infos null, which yields an empty list.
        JSONArray infos = JSON.parseArray(json.getString("info"));
        JSONArray newArr = new JSONArray();
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                JSONObject info = infos.getJSONObject(i);
                // getIntValue yields 0 for a missing id, so such an option is looked up under id
                // 0.
                int type = info.getIntValue("id");
                // An id missing from the item table gives null here; such an option is kept.
                ItemConfig item = ItemConfigTable.getInstance().items.get(type);
                if (item == null) {
                    newArr.add(info);
                } else if (PlayerData.getInstance().isNewPlayerTaskEnd) {
                    if (item.type != 6 &&
                            item.type != 7) {
                        newArr.add(info);
                    }
                } else {
                    if (item.type != 2 && item.type != 3) {
                        newArr.add(info);
                    }
                }
            }
        }

        JSONObject ret = new JSONObject();
        // ret is copied from the reply unchanged, while info is replaced by the filtered list.
        ret.put("ret", json.getIntValue("ret"));
        ret.put("info", newArr);

        //周提现信息
        String weeklyTime = PlayerData.getInstance().weeklyWithDrawTime;
        boolean isWeeklyWithDraw = true;
        // A null or empty time means no weekly withdrawal was recorded, so the flag is false.
        if (weeklyTime == null || weeklyTime.equals("")) {
            isWeeklyWithDraw = false;
        } else {
            Date now = new Date();
            // The string is parsed as epoch milliseconds. A non-numeric value makes parseLong
            // throw NumberFormatException before Lua is answered.
            Date lastTime = new Date(Long.parseLong(PlayerData.getInstance().weeklyWithDrawTime));
            isWeeklyWithDraw = CommonUtils.isSameWeek(now, lastTime);
        }
        ret.put("isWeeklyWithDraw", isWeeklyWithDraw);

        //天提现信息
        String daylyTime = PlayerData.getInstance().daylyWithDrawTime;
        boolean isDaylyWithDraw = true;
        if (daylyTime == null || daylyTime.equals("")) {
            isDaylyWithDraw = false;
        } else {
            Date lastTime = new Date(Long.parseLong(PlayerData.getInstance().daylyWithDrawTime));
            // The flag is true only when the recorded time falls on today.
            isDaylyWithDraw = CommonUtils.isToday(lastTime);
        }
        ret.put("isDaylyWithDraw", isDaylyWithDraw);


        //天提现信息
        String daylyTime2 = PlayerData.getInstance().setNowDaylyWithDraw2;
        boolean isDaylyWithDraw2 = true;
        if (daylyTime2 == null || daylyTime2.equals("")) {
            isDaylyWithDraw2 = false;
        } else {
            // This follows the same rule as the first daily flag, but reads setNowDaylyWithDraw2.
            Date lastTime = new Date(Long.parseLong(PlayerData.getInstance().setNowDaylyWithDraw2));
            isDaylyWithDraw2 = CommonUtils.isToday(lastTime);
        }
        ret.put("isDaylyWithDraw2", isDaylyWithDraw2);

        DebugLog.log("getRedbagwithdrawinfo == "+ret.toJSONString());
        XXAppActivity.javaToLua(owner.luaHandler, ret.toJSONString());
    }

    @Override
    public void onFailure(String reason) {
        XXAppActivity.failResultToLua(owner.luaHandler, "获取数据失败，请稍后再试。");
    }
}
