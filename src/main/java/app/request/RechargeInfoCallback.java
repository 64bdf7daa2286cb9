/*
 * Ends a rechargeInfo request; the reply is only written to the log under a success or fail tag
 * and goes no further.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;

/**
 * Logs the rechargeInfo result; nobody waits for it.
 */
public class RechargeInfoCallback implements RankCallback {
    public RechargeInfoCallback(ServerApi owner) {
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("rechargeInfo fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("rechargeInfo success...", data);
    }
}
