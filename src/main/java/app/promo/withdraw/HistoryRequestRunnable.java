/*
 * Sends the withdraw-history query through ServerApi, using the page runnable's activity as
 * context. The reply goes to a HistoryRequestCallback built on this runnable.
 */
package app.promo.withdraw;

import app.request.ServerApi;

public class HistoryRequestRunnable implements Runnable {
    public final HistoryClickListener owner;

    public HistoryRequestRunnable(HistoryClickListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        ServerApi.getInstance(owner.owner.activity).queryWithdrawHistory(new HistoryRequestCallback(this));
    }
}
