/*
 * Runnable that PayTask posts to the UI thread when verifyPayment rejects the order. It dismisses
 * the progress dialog, reports -1 with an order-creation-failed message, and shows that message in
 * a short toast.
 */
package app.channel.sdk;

import app.ad.SdkUtils;
import android.widget.Toast;


public class OrderErrorTask implements Runnable {
    public final PayTask task;

    public OrderErrorTask(PayTask task) {
        this.task = task;
    }

    public void run() {
        SdkUtils.dismissProgressDialog();
        // As in the throttle and network paths, the reported order id has every "ZZ" removed.
        this.task.sdk.payCallback.onResult(-1, this.task.orderId.replace("ZZ", ""), "订单创建失败，请重新支付。", this.task.callbackData);
        Toast.makeText(this.task.activity, "订单创建失败，请重新支付。", 0).show();
    }
}
