/*
 * Stand-in for the Cocos2d-x Lua bridge (native in the engine). Each reply that Java sends to a Lua
 * function is printed and kept in order, so that the start command and the tests can read it.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    /** One reply to Lua: the Lua function id and the string it was given. */
    public static class Reply {
        public final int functionId;
        public final String value;

        Reply(int functionId, String value) {
            this.functionId = functionId;
            this.value = value;
        }

        @Override
        public String toString() {
            return "lua[" + functionId + "] <- " + value;
        }
    }

    public static final List<Reply> replies = new ArrayList<>();
    public static final List<Integer> released = new ArrayList<>();

    public static synchronized int callLuaFunctionWithString(int luaFunctionId, String value) {
        Reply reply = new Reply(luaFunctionId, value);
        replies.add(reply);
        System.out.println(reply);
        return 0;
    }

    /**
     * Only records the id; unlike the engine, no Lua function reference is freed.
     */
    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        released.add(luaFunctionId);
        return 0;
    }

    /** The last string sent to the given Lua function, or null. */
    public static synchronized String lastReplyTo(int luaFunctionId) {
        for (int i = replies.size() - 1; i >= 0; i--) {
            if (replies.get(i).functionId == luaFunctionId) {
                return replies.get(i).value;
            }
        }
        return null;
    }
}
