/*
 * Relays the outcome of AuthTask's authorization request to its owner's Lua handler. On success
 * Lua gets the task's prepared JSON, not the server response.
 */
package app.bridge;

import app.net.api.callback.RankCallback;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;

public class AuthCallback implements RankCallback {
	public final AuthTask owner;
	
	public AuthCallback(AuthTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.log("auth", response);
		XXAppActivity.javaToLua(owner.owner.luaHandler, owner.json.toJSONString());
	}
	
	@Override
	public void onFailure(String response)
	{
		// On failure a toast is shown, and Lua gets the failure.
		XXAppActivity.showToast("绑定失败.");
		XXAppActivity.failResultToLua(owner.owner.luaHandler, "绑定失败.");
	}
}
