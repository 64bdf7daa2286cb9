/*
 * Writes the given config to the same cache file that ConfigLoadTask reads, so a later start can
 * initialize before any reply arrives; ApiConfigModel.onSuccess submits it only for code 0
 * replies.
 */
package ad.config;

import b.b.a.c.d.download.AppDownloadUtils;

import com.xiaomi.ad.common.util.MLog;

import java.io.File;

/**
 * Handle saving config in extra thread
 */
public class ConfigSaveTask implements Runnable {

    public final ApiConfigModel model;
    public final AppIdConfig config;

    public ConfigSaveTask(ApiConfigModel model, AppIdConfig config) {
        this.model = model;
        this.config = config;
    }

    /**
     * Save config to json file
     */
    @Override
    public void run() {
        File file = AppDownloadUtils.getFileInFilesDir(model.context, "mi_mediation_sdk_files", "dspapi_config.json");
        // The keys comd5, code, data, name and appid match the keys the loader reads back.
        String str = config.toJsonString();
        MLog.d("ApiConfigModel", "Save config to cache");
        AppDownloadUtils.saveStringToFile(str, file);
    }
}
