/*
 * Applies the withdraw reply for the WithdrawTask's type. When ret is 0, it shows success, stores
 * redbagNum as the balance, ends the new-player task for type 10, and records a withdraw time
 * chosen from the item config. Codes 302, 401 and 301 each show their own toast. Every reply that
 * arrives is answered to Lua and then saved, while a failed request is only logged.
 */
package app.bridge;

import app.game.ui.util.DebugLog;
import app.data.PlayerData;
import app.item.ItemConfig;
import app.item.ItemConfigTable;
import app.net.api.callback.RankCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;

public class WithdrawResultCallback implements RankCallback {
    public final WithdrawTask owner;

    public WithdrawResultCallback(WithdrawTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(String reason) {
        // Lua receives no reply on failure.
        DebugLog.log("服务器提现接口返回失败", reason);
    }

    @Override
    public void onSuccess(String data) {
        DebugLog.log("服务器提现接口返回成功", data);
        JSONObject json = JSON.parseObject(data);
        int ret = json.getIntValue("ret");
        int balance = json.getIntValue("redbagNum");
        PlayerData.getInstance();
        // err is true for any nonzero ret, including codes that get no toast.
        boolean err = !(ret == 0);
        if (ret == 0) {
            XXAppActivity.showToast("提现成功");
            PlayerData.getInstance().setBalance(balance);
            if (owner.type == 10)
                PlayerData.getInstance().isNewPlayerTaskEnd = true;
        } else if (ret == 302)
            XXAppActivity.showToast("提现平台申请出错");
        else if (ret == 401)           //不满足提现条件
            XXAppActivity.showToast("不满足提现条件");
        else if (ret == 301)           //红包数量不足
            XXAppActivity.showToast("红包数量不足");
        // 提现记录时间
        if (!err) {
            ItemConfig item = ItemConfigTable.getInstance().items.get(owner.type);
            if (item != null) {
                // Item type 2 records the daily time for withdraw type 7 and the second daily time
                // for withdraw type 2. Item type 3 records the weekly time. Other combinations
                // record nothing.
                if (item.type == 2 && owner.type == 7) {
                    PlayerData.getInstance().markDailyWithDrawTime();
                } else if (item.type == 2 && owner.type == 2) {
                    PlayerData.getInstance().markSetNowDailyWithDraw();
                } else if (item.type == 3) {
                    PlayerData.getInstance().markWeeklyWithDrawTime();
                }
            }
        }


        JSONObject result = new JSONObject();
        // code is 0 even when ret is nonzero, and in that case ticket is the unchanged balance.
        result.put("code", 0);
        result.put("ticket", PlayerData.getInstance().balance);
        XXAppActivity.javaToLua(owner.luaHandler, result.toJSONString());
        XXAppActivity.doSave();
    }
}
