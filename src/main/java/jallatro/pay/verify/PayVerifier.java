package jallatro.pay.verify;

import app.net.api.callback.RankCallback;
import android.app.Activity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.request.ServerApi;

/**
 * Makes the order ids and creates each order on the game server before the channel is asked to
 * pay.
 */
public class PayVerifier {
    public static PayVerifier instance;

    public String newRequestId() {
        // The id is "ZZ", then the current millis, then a number from 1000 to 9999, e.g. "ZZ" +
        // millis + "4821".
        return "ZZ" + System.currentTimeMillis() + (int) (1000 + Math.random() * 9000);
    }

    /**
     * Blocks the calling (worker) thread until the game server answers the order (/shop/recharge);
     * false when it refuses or does not answer within 15 s.
     */
    public boolean verifyPayment(Activity activity, String userId, String priceId, String count, String orderId, String userInfo) {
        CountDownLatch answered = new CountDownLatch(1);
        // An array is used because the anonymous callback can only capture effectively final
        // locals.
        boolean[] accepted = {false};
        ServerApi.getInstance(activity).rechargeOrder(priceId, orderId, new RankCallback() {
            public void onSuccess(String response) {
                accepted[0] = true;
                answered.countDown();
            }

            public void onFailure(String message) {
                answered.countDown();
            }
        });
        try {
            // On timeout the result stays false, even if the server answers later.
            answered.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns whatever was set so far.
            Thread.currentThread().interrupt();
        }
        return accepted[0];
    }
}
