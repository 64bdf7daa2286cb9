/*
 * Holds one level's settlement values. When run, it shows a game-over dialog built from
 * resultJson. The dialog's result goes to a LevelSettleCallback, which reads these fields to
 * report the clear, credit rewards and answer the Lua handler.
 */
package app.bridge;

import app.table.LevelConfig;
import app.table.PassLevelGift;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.GameOverDialog;

import org.cocos2dx.game.XXAppActivity;

public final class LevelSettleTask implements Runnable {
	public final boolean newRecord;
	public final int levelId;
	public final LevelConfig levelInfo;
	public final int luaHandler;
	public final int ticket;
	public final int stars;
	public final int gold;
	public final PassLevelGift gift;
	public final JSONObject resultJson;
	
	public LevelSettleTask(int ticket, int levelId, int stars, int gold, boolean newRecord,
					LevelConfig levelInfo, PassLevelGift gift,
					int luaHandler, JSONObject resultJson)
	{
		this.ticket = ticket;
		this.levelId = levelId;
		this.stars = stars;
		this.gold = gold;
		this.newRecord = newRecord;
		this.levelInfo = levelInfo;
		this.gift = gift;
		this.luaHandler = luaHandler;
		this.resultJson = resultJson;
	}
	
	@Override
	public void run()
	{
		GameOverDialog dialog = new GameOverDialog(XXAppActivity.mThis, new LevelSettleCallback(this));
		dialog.parseGameOverJson(resultJson.toJSONString());
		// With setCancelable(false), the back key and outside touches cannot dismiss the dialog.
		dialog.setCancelable(false);
		dialog.show();
	}
}
