/*
 * History button handler: it posts a HistoryRequestRunnable to the UI thread, and that runnable
 * sends the withdraw-history request.
 */
package app.promo.withdraw;

import android.view.View;

public class HistoryClickListener implements View.OnClickListener {
    public final WithDrawPageRunnable owner;

    public HistoryClickListener(WithDrawPageRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.runOnUiThread(new HistoryRequestRunnable(this));
    }
}
