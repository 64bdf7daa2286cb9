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
        ConstraintLayout ExchangeButton1 = activity.findViewById(R.id.ButtonExchange1);
        WithDrawActivity.bindExchangeItem(activity, ExchangeButton1, activity.exchangeOne);

        ConstraintLayout ExchangeButton2 = activity.findViewById(R.id.ButtonExchange2);
        WithDrawActivity.bindExchangeItem(activity, ExchangeButton2, activity.exchangeTwo);

        ConstraintLayout ExchangeButton3 = activity.findViewById(R.id.ButtonExchange3);
        WithDrawActivity.bindExchangeItem(activity, ExchangeButton3, activity.exchangeThree);

        ConstraintLayout ExchangeButton4 = activity.findViewById(R.id.ButtonExchange4);
        WithDrawActivity.bindExchangeItem(activity, ExchangeButton4, activity.exchangeFour);
    }
}
