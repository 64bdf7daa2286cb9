/*
 * Stand-in for the Xiaomi game-center SDK entry point (the channel's login, pay, exit and role data).
 * Login answers a signed-in user of this device; pay answers "cancelled by the user" (unpaid) unless a
 * test sets payResult; exit answers as a user who confirms leaving. Answers come on the main looper.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    /** Test switches: the codes the stand-in answers (0 = logged in / paid; -18004 = user cancelled; 10001 = exit). */
    public static int loginResult = 0;
    public static int payResult = -18004;
    public static int exitResult = 10001;
    private static MiCommplatform instance;
    public Activity mainActivity;
    public RoleData roleData;
    public MiBuyInfo lastBuyInfo;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public static void init(Context context, OnInitProcessListener listener) {
        post(() -> {
            listener.finishInitProcess(new ArrayList<String>(), 0);
            listener.onMiSplashEnd();
        });
    }

    public void onMainActivityCreate(Activity activity) {
        mainActivity = activity;
    }

    public void onMainActivityDestory() {
        mainActivity = null;
    }

    /** The account id is made once per install and kept; each login gets a new session. */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        // No login screen, unlike the SDK; any nonzero loginResult gives null info.
        int code = loginResult;
        SharedPreferences prefs = activity.getSharedPreferences("mi_gamecenter_stub", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L));
            prefs.edit().putString("uid", uid).apply();
        }
        MiAccountInfo info = code == 0 ? new MiAccountInfo(uid, UUID.randomUUID().toString(), "mi" + uid.substring(Math.max(0, uid.length() - 4))) : null;
        post(() -> listener.finishLoginProcess(code, info));
    }

    /**
     * Shows no pay screen, unlike the SDK; the order is only kept in lastBuyInfo.
     */
    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        lastBuyInfo = info;
        int code = payResult;
        post(() -> listener.finishPayProcess(code));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = exitResult;
        post(() -> listener.onExit(code));
    }

    public void submitRoleData(Activity activity, RoleData data) {
        roleData = data;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
