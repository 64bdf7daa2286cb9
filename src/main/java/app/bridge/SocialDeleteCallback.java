/*
 * Relays the social delete reply from SocialDeleteTask. Success logs it and passes the raw
 * response to the Lua handler. Failure only shows a toast and does not call Lua.
 */
package app.bridge;

import app.net.api.callback.RankCallback;
import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;

public class SocialDeleteCallback implements RankCallback {
	public final SocialDeleteTask owner;
	
	public SocialDeleteCallback(SocialDeleteTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(String response)
	{
		DebugLog.log("socialdelete", response);
		XXAppActivity.javaToLua(owner.luaHandler, response);
	}
	
	@Override
	public void onFailure(String response)
	{
		XXAppActivity.showToast("获取数据失败，请稍后再试。");
	}
}
