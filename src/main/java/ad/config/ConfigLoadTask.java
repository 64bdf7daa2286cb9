/*
 * Reads the cached JSON config from the app's files directory and parses it into an AppIdConfig.
 * The parsed config goes onto the model only if the model has none yet. The ByteDance SDK is then
 * initialized from whatever config the model holds, and the network request starts; its callback
 * is the model, whose onSuccess may replace the config. The work runs as a Runnable, so it stays
 * off the calling thread.
 */
package ad.config;

import android.content.Context;
import android.text.TextUtils;

import b.b.a.c.d.download.AppDownloadUtils;

import com.xiaomi.ad.common.util.MLog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle loading config in extra thread
 */
public class ConfigLoadTask implements Runnable {
    public final ApiConfigModel model;

    public ConfigLoadTask(ApiConfigModel model) {
        this.model = model;
    }

    /**
     * Loads the cached config, then requests the latest one
     */
    @Override
    public void run() {
        /* Load cached app config first */
        File file = AppDownloadUtils.getFileInFilesDir(model.context, "mi_mediation_sdk_files", "dspapi_config.json");
        if (file.exists()) {
            String cached = AppDownloadUtils.readFileToString(file);
            if (!TextUtils.isEmpty(cached)) {
                // config is created before the text is parsed, so invalid JSON still leaves an
                // empty AppIdConfig (code -1, no entries), and that object is installed below.
                AppIdConfig config = null;
                if (cached != null) {
                    try {
                        config = new AppIdConfig();
                        JSONObject iSData = new JSONObject(cached);
                        config.code = iSData.optInt("code");
                        config.comd5 = iSData.optString("comd5");
                        JSONArray array = iSData.optJSONArray("data");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                // Each element has its own try, so one bad entry is skipped and
                                // the rest are kept; optString gives "" rather than null for
                                // missing keys.
                                try {
                                    JSONObject jObject = array.getJSONObject(i);
                                    AppIdConfig.AppIdEntry entry = new AppIdConfig.AppIdEntry();
                                    entry.name = jObject.optString("name");
                                    entry.appId = jObject.optString("appid");
                                    config.data.add(entry);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Set config from cache
                MLog.d("ApiConfigModel", "Read cached config " + cached);
                // A config already set on the model, for example by a request that finished first,
                // wins over the cached one.
                if (model.config == null) {
                    model.config = config;
                }
            }
        }
        // This also runs when there was no cache but the model already held a config.
        if (model.config != null) {
            model.initToutiao();
        }

        /* Fetch the latest config */
        model.configRequest.appId = model.appId;
        model.configRequest.request(model.context, 20000);
    }
}
