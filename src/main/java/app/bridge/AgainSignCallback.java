/*
 * Handles the outcome of an ad played for the make-up sign-in. A state of 0 reports the reward
 * gold for the day before currentDay, then calls signIn(-1). It marks the SignInManager entry for
 * lastSignedDay as signed and doubled, with its supplement fields cleared. It then passes the
 * sign-in JSON to the Lua handler and releases the handler. Any other state sends an ad-failed
 * message to the same handler.
 */
package app.bridge;

import app.ad.AdCallback;
import app.data.SignDayData;
import app.data.SignInManager;
import app.request.ServerApi;
import com.alibaba.fastjson.JSON;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public final class AgainSignCallback implements AdCallback {
	public final int luaHandler;
	
	public AgainSignCallback(int handler)
	{
		luaHandler = handler;
	}
	
	@Override
	public void onResult(int state)
	{
		if (state == 0) {
			// 广告播放成功后补签前一天并标记为双倍
			ServerApi.getInstance(XXAppActivity.mThis).
				reportDailySign(SignInManager.getInstance().getRewardGold(
					SignInManager.getInstance().currentDay - 1));
			JSON result = SignInManager.getInstance().signIn(-1);
			int currentDay = SignInManager.getInstance().currentDay;
			SignDayData signDayData = SignInManager.getInstance().getDay(
				SignInManager.getInstance().lastSignedDay);
			// getDay may return null; the flags are then skipped, but Lua still receives the
			// sign-in result and the data is still saved.
			if (signDayData != null) {
				signDayData.isSign = 1;
				signDayData.isDouble = 1;
				signDayData.isSupplement = 0;
				signDayData.supplementSurplusTime = 0;
			}
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
				luaHandler, result.toJSONString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaHandler);
			XXAppActivity.doSave();
		} else {
			DebugLog.log("广告播放失败...");
			// 广告没播出来的情况
			XXAppActivity.failResultToLua(
				luaHandler, "广告播放未完成，请再试一次");
		}
	}
}
