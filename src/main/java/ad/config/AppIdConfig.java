package ad.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xiaomi.ad.common.util.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UPID class
 */
public class AppIdConfig {

    /**
     * The value of code, 0 for success, otherwise failed
     */
    public int code = -1;

    /**
     * The updated md5 string
     */
    public String comd5;

    /**
     * The data array
     */
    @NonNull
    public List<AppIdEntry> data;

    /**
     * Construct a [AppIdConfig] instance
     */
    public AppIdConfig() {
        // Starts as an empty list, so callers iterate data without a null check.
        data = new ArrayList<>();
    }

    /**
     *  Get the app id of ByteDance
     */
    public String getBytedanceAppId() {
        // The first entry whose name is exactly "bytedance" wins; null is returned when there is
        // none.
        for (AppIdEntry entry : data) {
            if (TextUtils.equals(entry.name, "bytedance")) {
                return entry.appId;
            }
        }
        return null;
    }

    /**
     * Get the array of app id in json format
     */
    public final JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        // An empty list serializes as [].
        if (data.isEmpty()) return array;
        for (AppIdEntry entry : data) {
            try {
                JSONObject item = new JSONObject();
                // A null name or appid is left out of the item by JSONObject.put.
                item.put("name", entry.name);
                item.put("appid", entry.appId);
                array.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Get json string of app id config
     */
    @NonNull
    public String toJsonString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("comd5", comd5);
            obj.put("code", code);
            obj.put("data", toJsonArray());
        } catch (JSONException e) {
            // Fields put before the error are still written.
            MLog.e("AppIdConfig", "Failed to convert to cached file", e);
        }
        // Same shape ConfigLoadTask parses: comd5, code, and data with name/appid items.
        return obj.toString();
    }

    /**
     * The UPID info
     */
    public static class AppIdEntry {

        /**
         * The name of the ad network
         */
        public String name;

        /**
         * The string of app id
         */
        public String appId;
    }
}
