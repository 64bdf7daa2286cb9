/*
 * Runnable that PayTask posts to the UI thread when no network is available. It reports -1 with a
 * network-failure message through payCallback and shows the same text in a toast.
 */
package app.channel.sdk;

import android.widget.Toast;

public class NetworkErrorTask implements Runnable {
    public final PayTask task;

    public NetworkErrorTask(PayTask task) {
        this.task = task;
    }

    public void run() {
        this.task.sdk.payCallback.onResult(-1, this.task.orderId.replace("ZZ", ""), "网络连接失败，请检查网络后重新支付。", this.task.callbackData);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.task.activity, "网络连接失败，请检查网络后重新支付。", 0).show();
    }
}
