package app.bridge;

import android.content.DialogInterface;

import org.cocos2dx.game.XXAppActivity;

/**
 * Retry button for the login failure dialog; it sends the owner's message back to
 * Lua.
 */
public class RetryClickListener implements DialogInterface.OnClickListener {
	
	public final LoginFailTask owner;
	
	public RetryClickListener(LoginFailTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Lua is notified before the dialog is dismissed.
		XXAppActivity.javaToLua(owner.luaHandler, owner.message);
		dialog.dismiss();
	}
}
