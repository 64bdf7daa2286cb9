/*
 * Handles the outcome of a rewarded ad watched for a revive. State 0 raises the PlayerData revive
 * count for the diamond or gold cost type, capped by ReviveConfigManager. It then tells Lua the
 * revive succeeded at the stored step, with code and result 0. Any other state sends a failed
 * message.
 */
package app.bridge;

import app.ad.AdCallback;
import app.table.ReviveConfigManager;
import app.data.ReviveType;
import app.data.PlayerData;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.game.XXAppActivity;

public final class ReviveVideoCallback implements AdCallback {
	
	public final int costType;
	public final int step;
	public final int luaHandler;
	
	public ReviveVideoCallback(int costType, int step, int handler)
	{
		this.costType = costType;
		this.step = step;
		luaHandler = handler;
	}
	
	@Override
	public void onResult(int state)
	{
		if (state == 0) {
			// 统计对应消耗类型的复活次数，不超过配置上限
			if (costType == ReviveType.CostDiamond.getType()) {
				PlayerData.getInstance().diamondReviveTimes = Math.min(
					PlayerData.getInstance().diamondReviveTimes + 1, ReviveConfigManager.getInstance().maxDiamondTimes);
			} else if (costType == ReviveType.CostGold.getType()) {
				PlayerData.getInstance().goldReviveTimes = Math.min(
					PlayerData.getInstance().goldReviveTimes + 1, ReviveConfigManager.getInstance().maxGoldTimes);
			}
			// 通知lua复活成功
			JSONObject result = new JSONObject();
			result.put("code", 0);
			result.put("result", 0);
			result.put("step", step);
			XXAppActivity.javaToLua(luaHandler, result.toJSONString());
		} else { // 广告操作出现了中断
			XXAppActivity.failResultToLua(luaHandler, "获取失败，请重试");
		}
	}
}
