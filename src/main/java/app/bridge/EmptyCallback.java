package app.bridge;

import org.cocos2dx.game.XXAppActivity;

import app.callback.UpdateListener;

/**
 * The update outcomes are all no-ops; the activity argument is accepted but not kept.
 */
public class EmptyCallback implements UpdateListener {
	
	public EmptyCallback(XXAppActivity activity)
	{
	}
	
	@Override
	public void onNoUpdate()
	{
	}
	
	@Override
	public void onUpdateCancelled()
	{
	}
	
	@Override
	public void onUpdateFinished()
	{
	
	}
}
