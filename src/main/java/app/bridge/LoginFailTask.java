/*
 * Logs the login failure message and shows a non-cancelable alert. Its one button, Retry, is
 * handled by RetryClickListener with this task's message and Lua handler.
 */
package app.bridge;

import android.app.AlertDialog;

import app.game.ui.util.DebugLog;

import org.cocos2dx.game.XXAppActivity;

public final class LoginFailTask implements Runnable {
	public final String message;
	public final int luaHandler;
	
	public LoginFailTask(String message, int luaHandler)
	{
		this.message = message;
		this.luaHandler = luaHandler;
	}
	
	@Override
	public void run()
	{
		DebugLog.log(message);
		AlertDialog.Builder builder = new AlertDialog.Builder(XXAppActivity.mThis);
		builder.setMessage("登录失败,请重试");
		builder.setPositiveButton("重试", new RetryClickListener(this));
		builder.setCancelable(false);
		builder.create().show();
	}
}
