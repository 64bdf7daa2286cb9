/*
 * Fills the withdraw page after the activity's layout is set. It shows the player's balance as
 * money and as coins, and attaches click listeners to the four exchange buttons and the history,
 * withdraw, invite, rule and close controls. It then calls updateBindInfo. Every listener keeps
 * this runnable as owner and reaches the activity through it. Running it again replaces all these
 * listeners with new ones.
 */
package app.promo.withdraw;

import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.TextBuilder;
import com.pridalin.view.Activity.WithDrawActivity;
import com.jallatro.mermaid.mi.R;
import app.data.PlayerData;

public class WithDrawPageRunnable implements Runnable {
    public final WithDrawActivity activity;

    public WithDrawPageRunnable(WithDrawActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView txtMoney = activity.findViewById(R.id.textView3);
        int balance = PlayerData.getInstance().balance;
        // The balance is divided by 100 with integer division before the exchange rate is applied,
        // so any remainder below 100 is dropped; for example, 25099 becomes 250.
        txtMoney.setText(TextBuilder.of("").append(balance / 100 / WithDrawActivity.getExchangeRate(activity)).append("").toString());

        TextView textCoin = activity.findViewById(R.id.textView4);
        // The raw balance, without conversion, is shown as the coin amount.
        textCoin.setText("" + balance);

        ConstraintLayout exchangeButton1 = activity.findViewById(R.id.ButtonExchange1);
        // Each exchange listener stores its own layout, so selectOption receives the button that
        // was clicked.
        exchangeButton1.setOnClickListener(new ExchangeOneClickListener(this, exchangeButton1));

        ConstraintLayout exchangeButton2 = activity.findViewById(R.id.ButtonExchange2);
        exchangeButton2.setOnClickListener(new ExchangeTwoClickListener(this, exchangeButton2));

        ConstraintLayout exchangeButton3 = activity.findViewById(R.id.ButtonExchange3);
        exchangeButton3.setOnClickListener(new ExchangeThreeClickListener(this, exchangeButton3));

        ConstraintLayout exchangeButton4 = activity.findViewById(R.id.ButtonExchange4);
        exchangeButton4.setOnClickListener(new ExchangeFourClickListener(this, exchangeButton4));

        TextView buttonHistory = activity.findViewById(R.id.ButtonHistory);
        buttonHistory.setOnClickListener(new HistoryClickListener(this));

        TextView buttonWithDraw = activity.findViewById(R.id.buttonWithDraw);
        buttonWithDraw.setOnClickListener(new WithdrawClickListener(this));

        ImageView headImage = activity.findViewById(R.id.imageHeadUrl);

        TextView inviteText = activity.findViewById(R.id.inviation_page);
        inviteText.setOnClickListener(new InviteClickListener(this));

        TextView ruleText = activity.findViewById(R.id.tx_rule);
        // setFlags sets the paint's whole flag set to UNDERLINE_TEXT_FLAG rather than adding one
        // flag.
        ruleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleText.setOnClickListener(new RuleClickListener(this));

        ImageView closeButton = activity.findViewById(R.id.ButtonClose);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // Called last, after every listener is attached.
        activity.updateBindInfo();
    }

}
