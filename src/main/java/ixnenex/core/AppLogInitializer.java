/*
 * Starts the AppLog analytics library, but only in the app's main process and only when an AppLog
 * id is configured. The Activity passed to init is kept, and a private preferences file is opened
 * just before the library starts with logging enabled.
 */
package ixnenex.core;

import app.ad.SdkUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;


public class AppLogInitializer {
    public Activity activity;
    public static AppLogInitializer instance;
    public SharedPreferences prefs;
    
    /**
     * 获取一个单例
     */
    public static AppLogInitializer getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new AppLogInitializer();
        }
        return instance;
    }
     
    public void init(Activity activity) {
        this.activity = activity;
        String packageName = activity.getPackageName();
        String processName = null;
        try {
            int pid = Process.myPid();
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Compares this process's pid with each running process to find its name.
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the lookup threw or found no match, processName stays null, equals fails and nothing
        // is initialized; an empty AppLog id also skips setup.
        if (packageName.equals(processName) && !SdkUtils.isEmpty(SdkUtils.getAppLogId(activity))) {
            // 在应用主进程进行SDK初始化
            prefs = activity.getSharedPreferences("xoapplog_sf", Context.MODE_PRIVATE);
            InitConfig config = new InitConfig(SdkUtils.getAppLogId(activity), SdkUtils.readChannel(activity));
            config.setUriConfig(0);
            config.setEnablePlay(true);
            AppLog.setEnableLog(true);
            AppLog.init(activity, config);
        }
    }
}
