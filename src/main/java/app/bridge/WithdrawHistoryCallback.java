/*
 * Logs the withdrawal history reply from WithdrawHistoryTask and passes it to the task's Lua
 * handler. An empty body or a request failure shows a data-fetch-failed toast instead, and Lua is
 * not called.
 */
package app.bridge;

import app.net.api.callback.RankCallback;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;

public class WithdrawHistoryCallback implements RankCallback {
	public final WithdrawHistoryTask owner;
	
	public WithdrawHistoryCallback(WithdrawHistoryTask task)
	{
		this.owner = task;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.log("getWithDrawHistory", response);
		DebugLog.log("WithDrawActivity", response);
		if (!response.equals("")) {
			XXAppActivity.javaToLua(owner.luaHandler, response);
		} else {
			XXAppActivity.showToast("获取数据失败，请稍后再试。");
		}
	}
	
	@Override
	public void onFailure(String response)
	{
		XXAppActivity.showToast("获取数据失败，请稍后再试。");
	}
}
