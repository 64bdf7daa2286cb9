/*
 * Runs one payment off the UI thread after ChannelSdk.pay has let it through the throttle. It
 * checks the network, asks PayVerifier to verify the order, and only then passes a MiBuyInfo to
 * miUniPay with a PayResultListener. The failure paths post NetworkErrorTask or OrderErrorTask
 * back to the UI thread. Every outcome reaches ChannelSdk.payCallback with callbackData echoed.
 */
package app.channel.sdk;

import app.ad.SdkUtils;
import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import jallatro.pay.verify.PayVerifier;
import app.login.PayParam;

public class PayTask implements Runnable {
    public final int amount;
    public final Activity activity;
    public final String callbackData;
    public final String orderId;
    public final ChannelSdk sdk;

    public PayTask(ChannelSdk sdk, Activity activity, String orderId, String callbackData, int amount) {
        this.sdk = sdk;
        this.activity = activity;
        this.orderId = orderId;
        this.callbackData = callbackData;
        this.amount = amount;
    }

    public void run() {
        // The network check comes first, so an offline device never reaches verification or the
        // SDK.
        if (!SdkUtils.isNetworkAvailable(this.activity)) {
            this.activity.runOnUiThread(new NetworkErrorTask(this));
            return;
        }
        if (PayVerifier.instance == null) {
            PayVerifier.instance = new PayVerifier();
        }
        // A false result skips the SDK payment entirely and falls through to OrderErrorTask.
        if (PayVerifier.instance.verifyPayment(this.activity, PayParam.getUserId(), this.callbackData, "1", this.orderId, this.orderId)) {
            SdkUtils.dismissProgressDialog();
            // This is integer division. An amount of 600 gives 6, 650 also gives 6 because the
            // remainder is dropped, and anything under 100 gives 0.
            int miFee = this.amount / 100;
            MiBuyInfo minfo = new MiBuyInfo();
            minfo.setCpOrderId(this.orderId);
            // The order id serves as both the CP order id and the CP user info.
            minfo.setCpUserInfo(this.orderId);
            minfo.setAmount(miFee);
            Bundle bundle = new Bundle();
            // The extra info uses fixed values, except roleName and roleId, which both come from
            // PayParam.getUserId().
            bundle.putString("balance", "0");
            bundle.putString("vip", "0");
            bundle.putString("lv", "1");
            bundle.putString("partyName", "无");
            bundle.putString("roleName", PayParam.getUserId());
            bundle.putString("roleId", PayParam.getUserId());
            bundle.putString("serverName", "1");
            minfo.setExtraInfo(bundle);
            MiCommplatform.getInstance().miUniPay(this.activity, minfo, new PayResultListener(this));
            return;
        }
        this.activity.runOnUiThread(new OrderErrorTask(this));
    }
}
