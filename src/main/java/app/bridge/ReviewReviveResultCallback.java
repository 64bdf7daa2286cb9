/*
 * Handles the revive dialog result used when GameConfig.reviewState is 1. From the result JSON's
 * "type", "step" and "result", a positive step adds one to the PlayerData ad or free revive count.
 * Lua receives only "result" and "step".
 */
package app.bridge;

import app.data.ReviveType;
import app.data.PlayerData;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.game.ui.listener.GameOverListener;

import org.cocos2dx.game.XXAppActivity;

/**
 * Result of the review-build revive dialog; its logic matches ReviveResultCallback.
 */
public class ReviewReviveResultCallback implements GameOverListener {
	public final ReviveDialogTask owner;
	
	public ReviewReviveResultCallback(ReviveDialogTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResult(String result)
	{
		JSONObject gameOver = JSON.parseObject(result);
		int reviveType = gameOver.getIntValue("type");
		int reviveStep = gameOver.getIntValue("step");
		// A step of 0 or below, including a missing "step", leaves both counts untouched. A type
		// matching neither Ad nor Free counts nothing either.
		if (reviveStep > 0) {
			if (reviveType == ReviveType.Ad.getType()) {
				PlayerData.getInstance().adReviveTimes = PlayerData.getInstance().adReviveTimes + 1;
			} else if (reviveType == ReviveType.Free.getType()) {
				PlayerData.getInstance().freeReviveTimes = PlayerData.getInstance().freeReviveTimes + 1;
			}
		}
		JSONObject reply = new JSONObject();
		reply.put("result", gameOver.getIntValue("result"));
		reply.put("step", reviveStep);
		XXAppActivity.javaToLua(owner.luaHandler, reply.toJSONString());
	}
}
