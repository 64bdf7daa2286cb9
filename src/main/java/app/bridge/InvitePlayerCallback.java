/*
 * Forwards the invited-player query reply to the Lua handler of its InvitePlayerTask. Success and
 * failure both pass the raw response unchanged.
 */
package app.bridge;

import app.net.api.callback.RankCallback;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;

public class InvitePlayerCallback implements RankCallback {
	public final InvitePlayerTask owner;
	
	public InvitePlayerCallback(InvitePlayerTask task)
	{
		this.owner = task;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.log("getInvitePlayer", response);
		XXAppActivity.javaToLua(owner.luaHandler, response);
	}
	
	@Override
	public void onFailure(String response)
	{
		XXAppActivity.javaToLua(owner.luaHandler, response);
	}
}
