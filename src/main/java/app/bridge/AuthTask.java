package app.bridge;

import app.request.ServerApi;
import login.ui.support.UserBind;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.game.XXAppActivity;

/**
 * Sends the bind request's user name, icon and openid for authorization; AuthCallback reports the
 * outcome through the owning BindUserTask's Lua handler.
 */
public class AuthTask implements Runnable {
	public final BindUserTask owner;
	public final UserBind request;
	public final JSONObject json;
	
	public AuthTask(BindUserTask instance, UserBind request, JSONObject json)
	{
		owner = instance;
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
