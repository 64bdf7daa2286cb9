/*
 * Sets up CrashReport through the static initCrashReport, which onCreate does not call, so callers
 * must invoke it with a context. It returns early when no app id is configured. Otherwise it reads
 * the current process name from /proc and enables uploads only when that process counts as the
 * main one.
 */
package ixnenex.core;

import app.ad.SdkUtils;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;


import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CrashReportApplication extends Application {
    public CrashReportApplication() {
    }

    public static void initCrashReport(Context context) {
        String appId = SdkUtils.getBuglyAppId(context);
        if (SdkUtils.isEmpty(appId)) {
            return;
        }

        String packageName = context.getPackageName();
        int pid = Process.myPid();
        BufferedReader reader = null;
        String processName = null;

        // 读取当前进程名，只有主进程上报
        try {
            // The first line of /proc/<pid>/cmdline holds the process name; it is trimmed when not
            // empty.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            processName = !TextUtils.isEmpty(processName) ? processName.trim() : processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(SdkUtils.readChannel(context));
        strategy.setAppVersion(SdkUtils.getVersionName(context, packageName));
        // A null name counts as the main process, so a failed read still uploads. Any name that
        // differs from the package name turns uploading off for this process.
        boolean isMainProcess = processName == null || processName.equals(packageName);
        strategy.setUploadProcess(isMainProcess);
        CrashReport.initCrashReport(context, SdkUtils.getBuglyAppId(context), true, strategy);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
