/*
 * Handles the server reply to buying a revive with diamonds or gold. A non-empty body with "ret" 0
 * raises the matching PlayerData revive count and tells Lua the revive succeeded at the stored
 * step. Empty bodies, a nonzero ret and request failures send a purchase-failed message.
 */
package app.bridge;

import app.table.ReviveConfigManager;
import app.data.ReviveType;
import app.data.PlayerData;
import app.net.api.callback.RankCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.game.XXAppActivity;

public final class ReviveBuyCallback implements RankCallback {
	public final int luaHandler;
	public final int costType;
	public final int step;
	
	public ReviveBuyCallback(int handler, int costType, int step)
	{
		luaHandler = handler;
		this.costType = costType;
		this.step = step;
	}
	
	@Override
	public void onSuccess(String response)
	{
		if (!response.equals("")) {
			JSONObject jsonObject = JSON.parseObject(response);
			// A missing "ret" reads as 0 and is treated as success.
			int ret = jsonObject.getIntValue("ret");
			if (ret == 0) {
				// 统计次数的逻辑
				if (costType == ReviveType.CostDiamond.getType()) {
					// The count is capped at the configured maximum; for example, with
					// maxDiamondTimes 3, a count of 3 stays 3 instead of becoming 4.
					PlayerData.getInstance().diamondReviveTimes = Math.min(
						PlayerData.getInstance().diamondReviveTimes + 1, ReviveConfigManager.getInstance().maxDiamondTimes);
				} else if (costType == ReviveType.CostGold.getType()) {
					PlayerData.getInstance().goldReviveTimes = Math.min(
						PlayerData.getInstance().goldReviveTimes + 1, ReviveConfigManager.getInstance().maxGoldTimes);
				}
				// 上报给lua成功复活的消息
				JSONObject result = new JSONObject();
				result.put("code", 0);
				result.put("result", 0);
				result.put("step", step);
				XXAppActivity.javaToLua(luaHandler, result.toJSONString());
			} else {
				XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
			}
		} else {
			XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
		}
	}
	
	@Override
	public void onFailure(String response)
	{
		XXAppActivity.failResultToLua(luaHandler, "购买失败，请重试");
	}
}
