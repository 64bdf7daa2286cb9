package app.bridge;

import app.game.ui.util.DebugLog;
import com.alibaba.fastjson.JSONObject;
import org.cocos2dx.game.XXAppActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Sends JSON to a Lua function and then releases its handler; the LuaCallbackHandler argument is ignored.
 */
public class LuaJsonCallbackTask implements Runnable {
    /**
     * Serialised only when run executes, so changes made to json before then are sent.
     */
    public final JSONObject json;
    public final int luaHandler;
    public LuaJsonCallbackTask(XXAppActivity.LuaCallbackHandler handler,JSONObject json, int luaHandler) {
        this.json = json;
        this.luaHandler = luaHandler;
    }

    @Override
    public void run() {
        DebugLog.log("javaToLua", json.toJSONString());
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaHandler, json.toJSONString());
        // Released after one call, so each handler may be used only once.
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luaHandler);
    }
}
