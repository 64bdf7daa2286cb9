/*
 * Logs the JSON, passes it to the Lua function behind the handler, then releases that handler. The
 * same handler is not called again after this task runs.
 */
package app.bridge;

import app.game.ui.util.DebugLog;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public final class LuaCallbackTask implements Runnable {
	public final int luaHandler;
	public final String json;
	
	public LuaCallbackTask(String json, int handler)
	{
		this.json = json;
		this.luaHandler = handler;
	}
	
	@Override
	public void run()
	{
		DebugLog.log("javaToLua", json);
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaHandler, json);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luaHandler);
	}
}
