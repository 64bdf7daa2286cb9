/*
 * Opens a new RuleDialog on the withdraw activity on each click of the underlined rule text.
 */
package app.promo.withdraw;

import android.view.View;

import app.game.ui.RuleDialog;

public class RuleClickListener implements View.OnClickListener {
    public final WithDrawPageRunnable owner;

    public RuleClickListener(WithDrawPageRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RuleDialog dialog = new RuleDialog(owner.activity);
        dialog.show();
    }
}
