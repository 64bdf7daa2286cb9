/*
 * Click listener for the third exchange button: it selects the activity's exchangeThree option
 * together with the clicked layout. The option is read at click time, so a reassigned
 * exchangeThree is picked up.
 */
package app.promo.withdraw;

import android.support.constraint.ConstraintLayout;
import android.view.View;

public class ExchangeThreeClickListener implements View.OnClickListener {
    public final WithDrawPageRunnable owner;
    public final ConstraintLayout layout;

    public ExchangeThreeClickListener(WithDrawPageRunnable owner, ConstraintLayout layout){
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        owner.activity.selectOption(owner.activity.exchangeThree, layout);
    }
}
