/*
 * Applies the session's post-login restriction state to SdkSession.tracker. An unverified account,
 * with realName "true", gets account, name and age set and then a dialog with the message.
 * Otherwise, ages 1 to 17 get the same fields and tracking resumes; any other age does nothing.
 */
package app.login;

import app.ad.SdkUtils;


public class PostLoginTask implements Runnable {
    public final SdkSession host;
    public final String message;

    public PostLoginTask(SdkSession sdkSession, String message) {
        this.host = sdkSession;
        this.message = message;
    }

    public void run() {
        if (!SdkUtils.isEmpty(this.host.realName) && this.host.realName.equals("true")) {
            SdkSession.tracker.setAccountId(PayParam.userId);
            SdkSession.tracker.setUserName(PayParam.getUserId());
            SdkSession.tracker.setAge("" + this.host.age);
            SdkSession.tracker.showDialog(this.message);
        } else if (this.host.age > 0 && this.host.age < 18) {
            SdkSession.tracker.setAccountId(PayParam.userId);
            SdkSession.tracker.setUserName(PayParam.getUserId());
            SdkSession.tracker.setAge("" + this.host.age);
            SdkSession.tracker.onResume(SdkSession.activity);
        }
    }
}
