/*
 * Keeps today's play-time total for the current user and ends an unverified account's trial. Each
 * message with what 101, sent by ReminderTask, adds 60000 ms to the preference keyed by today's
 * date and PayParam.userId, then reads the total back. If realName is "true", a callback came with
 * the message and the total passes 60 minutes, the shared timer stops and the guest exit dialog is
 * posted to the UI thread.
 */
package app.login;

import app.ad.SdkUtils;

import app.ad.SdkLogger;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;


public class ReminderHandler extends Handler {
    public final SdkSession session;

    public ReminderHandler(SdkSession sdkSession) {
        this.session = sdkSession;
    }

    public void handleMessage(Message message) {
        if (message.what == 101) {
            SdkSession host = this.session;
            String key = SdkUtils.getTodayDate() + "_" + PayParam.userId;
            SharedPreferences prefs = host.prefs;
            int guestLoginTime = 0;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                SharedPreferences current = host.prefs;
                // Each tick adds 60000 ms, one minute, to today's stored total, starting from 0
                // when no entry exists.
                editor.putInt(key, (current == null ? 0 : current.getInt(key, 0)) + 60000).commit();
            }
            String timeKey = SdkUtils.getTodayDate() + "_" + PayParam.userId;
            LoginCallback callback = (LoginCallback) message.obj;
            SharedPreferences timePrefs = host.prefs;
            if (timePrefs != null) {
                // Without prefs the total stays 0, so the trial limit is never reached.
                guestLoginTime = timePrefs.getInt(timeKey, 0);
            }
            SdkLogger.logDebug("guestLoginTime==" + guestLoginTime + ",obj:" + callback + ",real:" + host.realName + ",minute" + SdkUtils.millisToMinutes(guestLoginTime));
            // Accounts still lacking real-name verification may play for 60 minutes only
            if ("true".equals(host.realName) && callback != null && SdkUtils.millisToMinutes(guestLoginTime) > 60) {
                // Cancelling and clearing the static timer stops further ticks from it, so later
                // ticks cannot post more exit dialogs.
                Timer timer = SdkSession.timer;
                if (timer != null) {
                    timer.cancel();
                    SdkSession.timer = null;
                }
                SdkSession.activity.runOnUiThread(new GuestExitDialogTask(host, "根据《关于防止未成年人沉迷网络游戏的通知》相关规定，未实名注册的账号试玩满60分钟后，需要进行实名注册才能进入游戏。请完善对应信息进行认证。", "real_guest"));
            }
        }
        // Every message, 101 or not, also goes to the base handler.
        super.handleMessage(message);
    }
}
