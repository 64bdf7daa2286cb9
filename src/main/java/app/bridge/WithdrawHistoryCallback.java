package app.bridge;

import app.bridge.http.callback.RankCallback;
import game.ui.dialog.debug.DebugLog;

import org.cocos2dx.game.XXAppActivity;

/**
 * An empty successful response is treated like a failure and shown as a toast instead of being
 * sent to Lua.
 */
public class WithdrawHistoryCallback implements RankCallback {
	public final WithdrawHistoryTask luaHandler;
	
	public WithdrawHistoryCallback(WithdrawHistoryTask task)
	{
		this.luaHandler = task;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.logTagged("getWithDrawHistory", response);
		DebugLog.logTagged("WithDrawActivity", response);
		// This calls response.equals, so a null response would throw.
		if (!response.equals("")) {
			XXAppActivity.javaToLua(luaHandler.luaHandler, response);
		} else {
			XXAppActivity.showToast("获取数据失败，请稍后再试。");
		}
	}
	
	@Override
	public void onFail(String response)
	{
		XXAppActivity.showToast("获取数据失败，请稍后再试。");
	}
}
