/*
 * Runs when the game-over dialog opened by LevelSettleTask reports its result. It reads the reward
 * multiplier "ratio", then reports the clear and credits gold according to GameConfig.reviewState.
 * It grants the level's item rewards on a new record and saves. Finally it sends Lua a result with
 * code 0, whose data holds the ticket and gold multiplied by ratio, the task flags and the gift
 * fields.
 */
package app.bridge;

import app.data.PlayerData;
import app.prop.ItemCache;
import app.task.TaskManager;
import app.request.ServerApi;
import app.config.GameConfig;
import app.stats.StatisticsReporter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.listener.GameOverListener;

import org.cocos2dx.game.XXAppActivity;

public class LevelSettleCallback implements GameOverListener {
	public final LevelSettleTask task;
	
	public LevelSettleCallback(LevelSettleTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onResult(String json)
	{
		JSONObject settleInfo = JSON.parseObject(json);
		int ratio = settleInfo.getIntValue("ratio");
		// Any ratio above 1 is reported as doubled gold. A missing "ratio" reads as 0 through
		// getIntValue, which zeroes the gold and ticket below; for example, gold 50 with ratio 2
		// gives 100.
		boolean double_gold = (ratio > 1);
		if (GameConfig.reviewState == 0) {
			// 不是审核版才可以增加数据
			if (task.ticket > 0) //跳过没有门票的关卡
				ServerApi.getInstance(XXAppActivity.mThis).reportLevelClear(
					String.valueOf(task.levelId), String.valueOf(task.stars), double_gold);
			PlayerData.getInstance().addGold(task.gold * ratio);
		} else {
			// With any other reviewState no gold is credited, and the clear is reported when
			// either the ticket or the gold is positive.
			if (task.ticket > 0 || task.gold > 0)
				ServerApi.getInstance(XXAppActivity.mThis).reportLevelClear(
					String.valueOf(task.levelId), String.valueOf(task.stars), double_gold);
		}
		if (task.newRecord) {
			ItemCache.getInstance().addItems(task.levelInfo.itemRewards);
		}
		XXAppActivity.doSave();
		if (task.levelId <= 10) {
			StatisticsReporter.getInstance().report("下一关", task.levelId);
		}
		
		JSONObject result = new JSONObject();
		result.put("code", 0);
		result.put("message", "");
		JSONObject passLevelResultJson = new JSONObject();
		passLevelResultJson.put("ticket", task.ticket * ratio);
		passLevelResultJson.put("gold", task.gold * ratio);
		passLevelResultJson.put("is_new_record", task.newRecord);
		passLevelResultJson.put("daily_tips", TaskManager.getInstance().hasRedDot());
		passLevelResultJson.put("week_tips", TaskManager.getInstance().hasCompletedWeekTask());
		passLevelResultJson.put("iSContinue", true);
		passLevelResultJson.put("curWithDrawTipsLv", PlayerData.getInstance().curWithDrawTipsLv);
		passLevelResultJson.put("surprised_ticket", 0);
		passLevelResultJson.put("surprised_next", 0);
		passLevelResultJson.put("surprised_is_adv", false);
		XXAppActivity.passLevelGiftJson(task.gift, passLevelResultJson);
		result.put("data", passLevelResultJson);
		XXAppActivity.javaToLua(task.luaHandler, result.toJSONString());
	}
}
