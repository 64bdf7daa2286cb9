package app.bridge;

import app.request.ServerApi;
import login.ui.support.UserBind;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.game.XXAppActivity;

/**
 * Sends the bind request's user name, icon and openid for authorization; AuthCallback reports the
 * outcome through the owning UserBindWxCallback's Lua handler.
 */
public class AuthTask implements Runnable {
	public final UserBindWxCallback owner;
	public final UserBind request;
	public final JSONObject json;
	
	public AuthTask(UserBindWxCallback owner, UserBind request, JSONObject json)
	{
		this.owner = owner;
		this.request = request;
		this.json = json;
	}
	
	@Override
	public void run()
	{
		ServerApi.getInstance(XXAppActivity.mThis).authorizeUser(request.userName,
			request.userIcon, request.openid, new AuthCallback(this));
	}
}
