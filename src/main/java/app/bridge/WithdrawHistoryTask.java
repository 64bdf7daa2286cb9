/*
 * Runnable that queries withdrawal history, giving WithdrawHistoryCallback this task so the reply
 * reaches its Lua handler.
 */
package app.bridge;

import app.request.ServerApi;

import org.cocos2dx.game.XXAppActivity;

public final class WithdrawHistoryTask implements Runnable {
	public final int luaHandler;
	
	public WithdrawHistoryTask(final int handler)
	{
		luaHandler = handler;
	}
	
	@Override
	public void run()
	{
		ServerApi.getInstance(XXAppActivity.mThis).queryWithdrawHistory(
			new WithdrawHistoryCallback(this));
	}
}
