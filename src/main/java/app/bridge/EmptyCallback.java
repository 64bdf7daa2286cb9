package app.bridge;

import org.cocos2dx.game.XXAppActivity;

import app.callback.StateMarker;

/**
 * Start and finish are both no-ops; the activity argument is accepted but not kept.
 */
public class EmptyCallback implements StateMarker {
	
	public EmptyCallback(XXAppActivity activity)
	{
	}
	
	@Override
	public void onStart()
	{
	}
	
	@Override
	public void onFinish()
	{
	
	}
}
