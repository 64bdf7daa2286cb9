/*
 * Connects the game to the MiCommplatform game-center SDK for lifecycle, login, exit, role
 * reporting and payment. The class is itself the login listener: finishLoginProcess maps the SDK's
 * codes to the game's codes and stores the uid in the static userId, which LoadRewardVideoTask
 * later puts into the reward ad config. pay stores its listener in payCallback, throttles requests
 * and starts a PayTask on a new thread. PayTask, its error tasks and PayResultListener all report
 * through that one shared field, so a newer pay call replaces the listener that an older pending
 * payment will reach.
 */
package app.channel.sdk;

import app.ad.SdkLogger;
import android.app.Activity;
import android.content.Intent;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.RoleData;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import app.ad.callback.AdStatusCallback;
import app.channel.sdk.callback.SdkLoginCallback;
import jallatro.pay.verify.PayVerifier;

public class ChannelSdk implements OnLoginProcessListener {
    public static ChannelSdk instance;
    public static String userId;
    public SdkLoginCallback loginCallback;
    public AdStatusCallback payCallback;
    public long lastPayTime;

    public ChannelSdk() {
    }

    public static ChannelSdk getInstance() {
        if (instance == null) {
            instance = new ChannelSdk();
        }
        return instance;
    }

    public void onMainActivityCreate(Activity activity) {
        MiCommplatform.getInstance().onMainActivityCreate(activity);
    }

    public void exitGame(Activity activity) {
        activity.runOnUiThread(new ExitTask(this, activity));
    }

    public void onPause(Activity activity) {
        activity.runOnUiThread(new IdleTask(this));
    }

    public void finishLoginProcess(int code, MiAccountInfo info) {
        SdkLogger.logDebug("finishLoginProcess.." + code);
        SdkLogger.logDebug("finishLoginProcess.." + info);
        // loginCallback must already be set. Codes map as follows: -102 gives 1, -18006 gives 3,
        // -12 gives 2, 0 gives 0 with the uid and nickname, and any other code gives 4.
        switch (code) {
            case -102:
                loginCallback.onLoginResult(1, "", "");
                return;
            case -18006:
                loginCallback.onLoginResult(3, "", "");
                return;
            case -12:
                loginCallback.onLoginResult(2, "", "");
                return;
            case 0:
                String uid = info.getUid();
                info.getSessionId();
                userId = uid;
                loginCallback.onLoginResult(0, uid, info.getNikename());
                return;
            default:
                loginCallback.onLoginResult(4, "", "");
                return;
        }
    }

    public void onMainActivityDestroy() {
        MiCommplatform.getInstance().onMainActivityDestory();
    }

    public void pay(Activity activity, int amount, String priceId, String properties, AdStatusCallback listener) {
        // The listener is stored before the throttle check, so it replaces the previous one even
        // when this call is then refused.
        this.payCallback = listener;
        if (PayVerifier.instance == null) {
            PayVerifier.instance = new PayVerifier();
        }
        String orderId = PayVerifier.instance.newRequestId();
        // The gap is measured from the last accepted call. If the last one was accepted at 10000
        // ms, a call at 11200 (gap 1200, under 1500) is refused with -1, while a call at 11600
        // passes and becomes the new lastPayTime. lastPayTime starts at 0, so the first call
        // always passes.
        if (((double) (System.currentTimeMillis() - this.lastPayTime)) < 1500.0d) {
            listener.onResult(-1, orderId.replace("ZZ", ""), "支付太频繁", priceId);
            return;
        }
        this.lastPayTime = System.currentTimeMillis();
        // priceId becomes PayTask's callbackData and is echoed back in every result for this
        // payment.
        new Thread(new PayTask(this, activity, orderId, priceId, amount)).start();
    }

    public void submitRoleData(Activity activity, String roleId, String level, String serverId, String serverName) {
        // roleId fills both the role id and the role name. serverId fills the server id, server
        // name and zone id. serverName fills only the zone name.
        RoleData data = new RoleData();
        data.setLevel(level);
        data.setRoleId(roleId);
        data.setRoleName(roleId);
        data.setServerId(serverId);
        data.setServerName(serverId);
        data.setZoneId(serverId);
        data.setZoneName(serverName);
        MiCommplatform.getInstance().submitRoleData(activity, data);
    }

    public void onResume(Activity activity) {
        activity.runOnUiThread(new IdleTask(this));
    }

    public void onLoginPlaceholder(Activity activity, AdStatusCallback listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent returnData) {
        SdkLogger.logWithTag("hc", "onActivityResult===" + requestCode);
    }
}
