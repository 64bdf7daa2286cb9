/* Stand-in for the ByteDance AppLog analytics SDK: keeps its settings; reports nothing. */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static boolean logEnabled;
    public static InitConfig config;

    public static void setEnableLog(boolean enable) {
        logEnabled = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
