package app.text;

import android.util.Log;
import com.alibaba.fastjson.JSONObject;

/** String and JSON building helpers shared by the game code. */
public class TextBuilder {

    /** A builder holding the given parts in order. */
    public static StringBuilder of(Object... parts) {
        // A null part appends as "null". No parts give an empty builder.
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends the two parts to the builder and returns its text. */
    public static String compose(StringBuilder sb, Object a, Object b) {
        return sb.append(a).append(b).toString();
    }

    /** Puts code and message into result and returns a new data object for it. */
    public static JSONObject buildResult(int code, JSONObject result, String codeKey, String msgKey, String msg) {
        // Code and message go into the given result, not into the returned object.
        result.put(codeKey, code);
        result.put(msgKey, msg);
        return new JSONObject();
    }

    public static void logValue(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }

    /**
     * The tag is fixed as "hc". logValue takes the tag from the caller.
     */
    public static void log(String prefix, Object value) {
        Log.v("hc", prefix + value);
    }
}
