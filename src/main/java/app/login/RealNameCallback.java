/*
 * Handles real-name verification events for a session. Success stores the parsed age, clears the
 * unverified flag and removes today's play-time entry. The play-time hook kicks minors who pass
 * the daily limit. Cancel either retries login or kicks an unverified account, depending on
 * today's minutes. Today's key is the date, "_" and PayParam.userId, the same key ReminderHandler
 * adds to.
 */
package app.login;

import app.ad.SdkUtils;

import app.ad.SdkLogger;

import app.realname.verify.RealNameModel;
import app.realname.verify.VerifyListener;
import app.text.TextBuilder;

public class RealNameCallback implements VerifyListener {
    public final LoginCallback callback;
    public final SdkSession host;

    public RealNameCallback(SdkSession sdkSession, LoginCallback loginCallback) {
        this.host = sdkSession;
        this.callback = loginCallback;
    }

    @Override // app.realname.verify.VerifyListener
    public void onVerified(RealNameModel realNameModel) {
        SdkLogger.logDebug(TextBuilder.of("实名认证成功：").append(realNameModel.toString()).toString());
        // A missing or malformed age becomes 0, which the minor checks then skip, because they
        // need age > 0.
        this.host.age = SdkUtils.parseIntOrZero(realNameModel.age);
        this.host.realName = "false";
        String str = SdkUtils.getTodayDate() + "_" + PayParam.userId;
        if (this.host.prefs != null) {
            // Removing today's entry resets the unverified trial counter; commit writes the change
            // at once.
            this.host.prefs.edit().remove(str).commit();
        }
    }

    @Override // app.realname.verify.VerifyListener
    public void onVerifyFailed() {
        SdkLogger.logDebug("实名认证失败：");
    }

    @Override // app.realname.verify.VerifyListener
    public void onPlayTime(int i) {
        SdkLogger.logDebug(TextBuilder.of("年龄：").append(this.host.age).append(",").append(SdkUtils.getTodayDate()).append("已在线：").append(SdkUtils.millisToMinutes(i)).toString());
        // Limits apply only to ages 1 to 17.
        if (this.host.age > 0 && this.host.age < 18) {
            int millisToMinutes = SdkUtils.millisToMinutes(i);
            // workType 0 allows 90 minutes a day and any other value allows 180; for example, 95
            // minutes kicks a workType 0 player but not a workType 1 player.
            if (this.host.workType == 0) {
                if (millisToMinutes > 90) {
                    this.host.showTip("根据《关于防止未成年人沉迷网络游戏的通知》相关规定，由于您的账号处于防沉迷限制，您今日累计游戏时间已超过90分钟，您今日将无法登陆游戏。请合理安排游戏时间，劳逸结合", "kick");
                    SdkSession.tracker.onPause(SdkSession.activity);
                }
            } else if (millisToMinutes > 180) {
                this.host.showTip("根据《关于防止未成年人沉迷网络游戏的通知》相关规定，由于您的账号处于防沉迷限制，您今日累计游戏时间已超过180分钟，您今日将无法登陆游戏。请合理安排游戏时间，劳逸结合。", "kick");
                SdkSession.tracker.onPause(SdkSession.activity);
            }
        }
    }

    @Override // app.realname.verify.VerifyListener
    public void onVerifyCancel() {
        SdkLogger.logDebug(TextBuilder.of("实名认证取消操作：").append(this.host.realName).toString());
        int playedTime = this.host.getPlayedTime(SdkUtils.getTodayDate() + "_" + PayParam.userId);
        // Only an unverified account is handled. Under 60 minutes today, login is retried with the
        // static loginCode passed twice; at 60 or more, the kick tip is shown instead. A verified
        // account does nothing here.
        if (!SdkUtils.isEmpty(this.host.realName) && this.host.realName.equals("true") && SdkUtils.millisToMinutes(playedTime) < 60) {
            this.host.retryLogin(SdkSession.loginCode, SdkSession.loginCode, this.callback);
        } else if (!SdkUtils.isEmpty(this.host.realName) && this.host.realName.equals("true") && SdkUtils.millisToMinutes(playedTime) >= 60) {
            this.host.showTip("根据《关于防止未成年人沉迷网络游戏的通知》相关规定，未实名注册的账号试玩满60分钟后，需要进行实名注册才能进入游戏。请完善对应信息进行认证。", "kick");
        }
    }
}
