/*
 * Handles the outcome of an ad watched to double today's sign-in reward. State 0 reports the
 * reward gold for currentDay, calls signIn(0) and flags that day as doubled. It then saves
 * progress to the server and hands the sign-in JSON to Lua before releasing the handler. Other
 * states send an ad-failed message.
 */
package app.bridge;

import app.ad.AdCallback;
import app.data.SignInManager;
import app.request.ServerApi;
import com.alibaba.fastjson.JSON;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public final class DoubleSignRewardCallback implements AdCallback {
	public final int luaHandler;
	
	public DoubleSignRewardCallback(int handler)
	{
		luaHandler = handler;
	}
	
	@Override
	public void onResult(int state)
	{
		if (state == 0) {
			// 广告播放成功后发放当天签到奖励并标记为双倍
			ServerApi.getInstance(XXAppActivity.mThis).
				reportDailySign(SignInManager.getInstance().getRewardGold(
					SignInManager.getInstance().currentDay));
			JSON obj = SignInManager.getInstance().signIn(0);
			int currentDay = SignInManager.getInstance().currentDay;
			// currentDay is read after signIn(0), and the entry at currentDay - 1 is flagged; for
			// example, currentDay 3 marks dayList[2]. A currentDay below 1 would index out of
			// bounds.
			SignInManager.getInstance().dayList[currentDay - 1].isDouble = 1;
			ServerApi.getInstance(XXAppActivity.mThis).saveProgress();
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
				luaHandler, obj.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaHandler);
		} else {
			DebugLog.log("广告播放失败");
			// 广告没播出来的情况
			XXAppActivity.failResultToLua(
				luaHandler, "广告播放未完成，请再试一次");
		}
	}
}
