package app.bridge;

import app.bridge.http.callback.RankCallback;
import game.ui.dialog.debug.DebugLog;

import org.cocos2dx.game.XXAppActivity;

/**
 * Sends the account info response straight to Lua, whether the request succeeded or failed.
 */
public class InvitePlayerCallback implements RankCallback {
	public final InvitePlayerTask luaHandler;
	
	public InvitePlayerCallback(InvitePlayerTask task)
	{
		this.luaHandler = task;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.logTagged("getInvitePlayer", response);
		XXAppActivity.javaToLua(luaHandler.luaHandler, response);
	}
	
	@Override
	public void onFail(String response)
	{
		XXAppActivity.javaToLua(luaHandler.luaHandler, response);
	}
}
