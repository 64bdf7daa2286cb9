/*
 * Retry button listener that fetches the latest config again through XXAppActivity and then
 * dismisses the dialog; the task argument is not kept.
 */
package app.bridge;

import android.content.DialogInterface;

import org.cocos2dx.game.XXAppActivity;

public class ConfigRetryListener implements DialogInterface.OnClickListener {
	
	public ConfigRetryListener(GetInfoRetryTask task)
	{
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		XXAppActivity.getLatestConfig();
		dialog.dismiss();
	}
}
