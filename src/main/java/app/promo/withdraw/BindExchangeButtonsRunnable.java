/*
 * Binds the four exchange buttons of WithDrawActivity to its four exchange options, pairing
 * ButtonExchange1 to ButtonExchange4 with exchangeOne to exchangeFour in order. Views and option
 * fields are read only when run executes. It must therefore run after the layout is set and the
 * options are assigned.
 */
package app.promo.withdraw;

import android.support.constraint.ConstraintLayout;

import com.pridalin.view.Activity.WithDrawActivity;
import com.jallatro.mermaid.mi.R;

public class BindExchangeButtonsRunnable implements Runnable {
    public final WithDrawActivity activity;

    public BindExchangeButtonsRunnable(WithDrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        ConstraintLayout exchangeButton1 = activity.findViewById(R.id.ButtonExchange1);
        // Each pairing is independent, so swapping an id or a field here ties a button to a
        // different option.
        WithDrawActivity.bindExchangeItem(activity, exchangeButton1, activity.exchangeOne);

        ConstraintLayout exchangeButton2 = activity.findViewById(R.id.ButtonExchange2);
        WithDrawActivity.bindExchangeItem(activity, exchangeButton2, activity.exchangeTwo);

        ConstraintLayout exchangeButton3 = activity.findViewById(R.id.ButtonExchange3);
        WithDrawActivity.bindExchangeItem(activity, exchangeButton3, activity.exchangeThree);

        ConstraintLayout exchangeButton4 = activity.findViewById(R.id.ButtonExchange4);
        WithDrawActivity.bindExchangeItem(activity, exchangeButton4, activity.exchangeFour);
    }
}
