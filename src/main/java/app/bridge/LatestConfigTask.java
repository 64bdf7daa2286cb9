package app.bridge;

import app.request.ServerApi;

import org.cocos2dx.game.XXAppActivity;

/**
 * Asks the server for the latest game config; the callback is given this task.
 */
public final class LatestConfigTask implements Runnable {
	@Override
	public void run()
	{
		// Uses XXAppActivity.mThis, which must already exist.
		ServerApi.getInstance(XXAppActivity.mThis).queryConfig(
			new LatestConfigCallback(this));
	}
}
