/*
 * Holds an account session in static and instance fields, sharing the activity with RealNameSdk
 * and RealNameTimer. A login runs either silently through AccountApi's loginByMac or on the login
 * screen, with a listener set as AccountApi's observer. login(UserBean, cb) applies an account: it
 * copies the real-name, age and kick-out settings, starts a per-minute reminder timer once, and
 * reports success. UI work is posted to the activity's UI thread.
 */
package app.login;

import app.ad.SdkUtils;
import app.ad.SdkLogger;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.jallatro.sdk.login.LoginActivity;

import java.util.Timer;

import app.realname.RealNameSdk;
import app.realname.RealNameTimer;
import login.ui.support.AccountApi;
import login.ui.support.RegistTask;
import login.ui.support.UserBean;

/**
 * The account session: silent and screen login, the per-day guest play-time timer, real-name
 * tracker and kick tips.
 */
public class SdkSession {
    public static Activity activity;
    public static SdkSession instance;
    public static ErrorUrlDbHelper dbHelper;
    public static Timer timer;
    public static String loginCode;
    public static RealNameSdk tracker;

    public SharedPreferences prefs;
    public Handler handler;
    public String realName = "false";
    public int age;
    public int workType;
    public String showKickout = "false";
    public String closeKickout = "0";

    public SdkSession() {
        // The constructor reads the static activity before anything sets it, so
        // SdkSession.activity must already be non-null.
        prefs = activity.getSharedPreferences("xo_login_time", 0);
        handler = new ReminderHandler(this);
        // Each construction replaces the shared RealNameSdk and RealNameTimer instances.
        tracker = RealNameSdk.instance = new RealNameSdk();
        RealNameSdk.timerManager = RealNameTimer.instance = new RealNameTimer();
        updateActivity(activity);
    }

    public static void updateActivity(Activity a) {
        activity = RealNameSdk.activity = RealNameTimer.activity = a;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void countEvent(String event) {
        SdkLogger.logDebug("countEvent:" + event);
    }

    /** Silent login: the saved account first, else by device (mid 1000, MAC = code when given). */
    public void login(LoginCallback cb, String code, String user, String pwd) {
        // Without a callback no request is made; an error task is posted to the UI thread instead.
        if (cb == null) {
            activity.runOnUiThread(new LoginParamErrorTask(this));
            return;
        }
        loginCode = code;
        // Clears the observer that showLogin sets, so the silent path runs without the screen
        // listener.
        AccountApi.loginObserver = null;
        new AccountApi(activity).loginByMac(new SilentLoginCallback(this, cb, user, pwd), "1", code);
    }

    public void retryLogin(String code, String accountId, LoginCallback cb) {
        // Reruns the silent login with accountId as the code and empty user and password.
        login(cb, accountId, "", "");
    }

    public void showLogin(LoginCallback cb) {
        AccountApi.loginObserver = new LoginListener(this, cb);
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public void login(UserBean bean, LoginCallback cb) {
        // realName is kept only when isOpenRealName is exactly "true"; any other value, including
        // null, stores "false".
        realName = "true".equals(bean.isOpenRealName) ? bean.realName : "false";
        age = SdkUtils.parseIntOrZero(bean.age);
        workType = SdkUtils.parseIntOrZero(bean.workType);
        showKickout = bean.showKickOut;
        closeKickout = bean.closeKickOut;
        tracker.dialogListener = new RealNameCallback(this, cb);
        // The timer is static and created only once, so later logins keep the first ReminderTask
        // and its callback. It first fires 60000 ms after that login, then every 60000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ReminderTask(this, cb), 60000, 60000);
        }
        // When this is called off the UI thread, PostLoginTask may run after onLoginSuccess.
        activity.runOnUiThread(new PostLoginTask(this, "0"));
        cb.onLoginSuccess(bean);
    }

    public void afterLogin() {
        activity.runOnUiThread(new RegistTask(this));
    }

    public void showTip(String message, String button) {
        activity.runOnUiThread(new KickDialogTask(this, message, button));
    }

    public int getPlayedTime(String key) {
        // Returns 0 when prefs is null or the key was never stored.
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    public void reportLogin(String sign, String gameId, String userName) {
        SdkLogger.logDebug("reportLogin:" + sign + "," + gameId + "," + userName);
    }

    public void reportRegister(String sign, String gameId, String userName) {
        SdkLogger.logDebug("reportRegister:" + sign + "," + gameId + "," + userName);
    }
}
