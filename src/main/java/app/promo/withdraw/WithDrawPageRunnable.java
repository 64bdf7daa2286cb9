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
        txtMoney.setText(TextBuilder.of("").append(balance / 100 / WithDrawActivity.getExchangeRate(activity)).append("").toString());

        TextView textCoin = activity.findViewById(R.id.textView4);
        textCoin.setText("" + balance);

        ConstraintLayout ExchangeButton1 = activity.findViewById(R.id.ButtonExchange1);
        ExchangeButton1.setOnClickListener(new ExchangeOneClickListener(this, ExchangeButton1));

        ConstraintLayout ExchangeButton2 = activity.findViewById(R.id.ButtonExchange2);
        ExchangeButton2.setOnClickListener(new ExchangeTwoClickListener(this, ExchangeButton2));

        ConstraintLayout ExchangeButton3 = activity.findViewById(R.id.ButtonExchange3);
        ExchangeButton3.setOnClickListener(new ExchangeThreeClickListener(this, ExchangeButton3));

        ConstraintLayout ExchangeButton4 = activity.findViewById(R.id.ButtonExchange4);
        ExchangeButton4.setOnClickListener(new ExchangeFourClickListener(this, ExchangeButton4));

        TextView ButtonHistory = activity.findViewById(R.id.ButtonHistory);
        ButtonHistory.setOnClickListener(new HistoryClickListener(this));

        TextView buttonWithDraw = activity.findViewById(R.id.buttonWithDraw);
        buttonWithDraw.setOnClickListener(new WithdrawClickListener(this));

        ImageView headImage = activity.findViewById(R.id.imageHeadUrl);

        TextView ruleText = activity.findViewById(R.id.inviation_page);
        ruleText.setOnClickListener(new InviteClickListener(this));

        TextView httpContent = activity.findViewById(R.id.tx_rule);
        httpContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        httpContent.setOnClickListener(new RuleClickListener(this));

        ImageView closeButton = activity.findViewById(R.id.ButtonClose);
        closeButton.setOnClickListener(new CloseClickListener(this));

        activity.updateBindInfo();
    }

}
