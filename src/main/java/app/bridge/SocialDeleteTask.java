/*
 * Asks the server to delete the social entry with this id; SocialDeleteCallback gets this task so
 * the reply reaches its Lua handler.
 */
package app.bridge;

import app.request.ServerApi;

import org.cocos2dx.game.XXAppActivity;

public final class SocialDeleteTask implements Runnable {
	public final int id;
	public final int luaHandler;
	
	public SocialDeleteTask(int id, int handler)
	{
		this.id = id;
		this.luaHandler = handler;
	}
	
	@Override
	public void run()
	{
		ServerApi.getInstance(XXAppActivity.mThis).deleteSocial(id, new SocialDeleteCallback(this));
	}
}
