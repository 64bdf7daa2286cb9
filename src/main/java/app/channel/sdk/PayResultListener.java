/*
 * Maps the SDK's final pay code to the game's result through ChannelSdk.payCallback. It passes the
 * order id as stored, without removing "ZZ", together with the task's callbackData.
 */
package app.channel.sdk;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

public class PayResultListener implements OnPayProcessListener {
    public final PayTask task;

    public PayResultListener(PayTask task) {
        this.task = task;
    }

    public void finishPayProcess(int code) {
        // Codes map as follows: 0 gives 0 (success), -18006 gives -3 (operation complete), -18004
        // gives -1 (cancelled), and -18003 gives -2 (purchase failed). The default label comes
        // first but only catches unlisted codes, so -18005, for example, gives -1 with "purchase
        // failed".
        switch (code) {
            default:
                ChannelSdk failedSdk = this.task.sdk;
                failedSdk.payCallback.onResult(-1, this.task.orderId, "购买失败", this.task.callbackData);
                return;
            case 0:
                ChannelSdk successSdk = this.task.sdk;
                successSdk.payCallback.onResult(0, this.task.orderId, "支付成功", this.task.callbackData);
                return;
            case -18006:
                ChannelSdk completedSdk = this.task.sdk;
                completedSdk.payCallback.onResult(-3, this.task.orderId, "操作完成", this.task.callbackData);
                return;
            case -18004:
                ChannelSdk cancelledSdk = this.task.sdk;
                cancelledSdk.payCallback.onResult(-1, this.task.orderId, "取消购买", this.task.callbackData);
                return;
            case -18003:
                ChannelSdk rejectedSdk = this.task.sdk;
                rejectedSdk.payCallback.onResult(-2, this.task.orderId, "购买失败", this.task.callbackData);
                return;
        }
    }
}
