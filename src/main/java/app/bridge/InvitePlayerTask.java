/*
 * Runnable that queries invited-player info, giving InvitePlayerCallback this task so the reply
 * reaches its Lua handler.
 */
package app.bridge;

import app.request.ServerApi;

import org.cocos2dx.game.XXAppActivity;

public final class InvitePlayerTask implements Runnable {
	public final int luaHandler;
	
	public InvitePlayerTask(final int handler)
	{
		luaHandler = handler;
	}
	
	@Override
	public void run()
	{
		ServerApi.getInstance(XXAppActivity.mThis).queryInvitedInfo(
			new InvitePlayerCallback(this));
	}
}
