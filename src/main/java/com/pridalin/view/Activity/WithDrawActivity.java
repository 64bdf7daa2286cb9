/*
 * Lets the user pick one of four cash-out options and request a withdrawal. onCreate asks the
 * server for withdraw info; onExchangeInfo parses four options, posts runnables that bind the
 * buttons and redraw the page, then selects the first option. tryWithdraw checks account binding,
 * player level and the new-user single-use rule before posting the request runnable.
 * onWithdrawResult reports the outcome, stores the new balance and repeats the withdraw-info
 * query. exchangeRate and selectedOption are shared by binding, styling and the withdrawal checks.
 */
package com.pridalin.view.Activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallatro.mermaid.mi.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.promo.withdraw.WithDrawUiListener;
import app.promo.withdraw.WithDrawConfigCallback;
import app.promo.withdraw.BindExchangeButtonsRunnable;
import app.promo.withdraw.WithDrawPageRunnable;
import app.promo.withdraw.WithdrawRequestRunnable;
import app.promo.withdraw.ToastRunnable;
import app.game.ui.model.ExchangeOption;
import app.game.ui.util.DebugLog;

import app.request.ServerApi;
import app.data.PlayerData;

import java.util.Date;

import org.cocos2dx.game.XXAppActivity;

public class WithDrawActivity extends Activity {
    public static Handler uiHandler = new Handler();

    /**
     * Multiplier from an option's amount to the voucher count shown on its button, for example an
     * amount of 150 shows as 15000.
     */
    public int exchangeRate = 100;
    public ExchangeOption exchangeOne;
    public ExchangeOption exchangeTwo;
    public ExchangeOption exchangeThree;
    public ExchangeOption exchangeFour;
    /**
     * Set only by selectOption; while it is null, tryWithdraw does nothing.
     */
    public ExchangeOption selectedOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = this.getWindow().getDecorView();
        // Hide the navigation bar.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setOnSystemUiVisibilityChangeListener(new WithDrawUiListener(this));

        setContentView(R.layout.withdraw);

        ServerApi.getInstance(this).queryWithdrawInfo(new WithDrawConfigCallback(this));
    }


    /**
     * Only a ret of 0 with a non-empty info array changes anything; any other response leaves the
     * page as it was.
     */
    public void onExchangeInfo(JSONObject json) {
        int ret = json.getIntValue("ret");
        if (ret == 0) {
            JSONArray array = json.getJSONArray("info");
            if (array.size() > 0) {

                JSONObject exchange1 = array.getJSONObject(0);
                // Existing option objects are reused and parsed again, so a repeated query after a
                // withdrawal overwrites them in place instead of replacing them.
                if (exchangeOne == null)
                    exchangeOne = new ExchangeOption();
                exchangeOne.parse(exchange1);

                JSONObject exchange2 = array.getJSONObject(1);
                if (exchangeTwo == null)
                    exchangeTwo = new ExchangeOption();
                exchangeTwo.parse(exchange2);

                JSONObject exchange3 = array.getJSONObject(2);
                if (exchangeThree == null)
                    exchangeThree = new ExchangeOption();
                exchangeThree.parse(exchange3);

                JSONObject exchange4 = array.getJSONObject(3);
                if (exchangeFour == null)
                    exchangeFour = new ExchangeOption();
                exchangeFour.parse(exchange4);

                runOnUiThread(new BindExchangeButtonsRunnable(WithDrawActivity.this));

                refreshView();
                // Always falls back to the first option after a load, including the reload that
                // follows a successful withdrawal.
                selectOption(exchangeOne, (ConstraintLayout) findViewById(R.id.ButtonExchange1));
            }
        }
    }

    public final void bindExchangeItem(ConstraintLayout button, ExchangeOption option) {
        // Amount is treated as hundredths: 150 becomes 1.5 and is shown through the default double
        // text, while a negative value is forced to two decimals.
        double yuan = Math.round(option.amount) / 100d;

        TextView textYuan = button.findViewById(R.id.textYuan);

        int amount = option.amount * exchangeRate;

        if (yuan < 0){
            textYuan.setText(String.format("%.2f", yuan) + "元");
        }else{
            textYuan.setText(yuan + "元");
        }

        TextView textExchanged = button.findViewById(R.id.textExchanged);
        textExchanged.setText("兑" + amount + "红包券");
        ImageView image = button.findViewById(R.id.imageView4);
        TextView textNew = button.findViewById(R.id.textNew);
        // The new-user badge and its image show only for new-user options not yet withdrawn; the
        // gray and gold images below are switched on isNewUser alone.
        textNew.setVisibility((option.isNewUser && !option.withdrawn) ? View.VISIBLE : View.INVISIBLE);
        image.setVisibility(textNew.getVisibility());

        image = button.findViewById(R.id.imagHui);
        image.setVisibility(option.isNewUser ? View.VISIBLE : View.INVISIBLE);

        image = button.findViewById(R.id.imagGold);
        image.setVisibility((option.isNewUser ? View.INVISIBLE : View.VISIBLE));

        // New-user options get the gray color and other options gray2; styleExchangeItem applies
        // the same rule again and then whitens the selected one.
        int color = (option.isNewUser ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.gray2));
        textExchanged.setTextColor(color);
        textYuan.setTextColor(color);
    }

    public void refreshView() {
        runOnUiThread(new WithDrawPageRunnable(this));
    }

    public boolean isBound(){
        return XXAppActivity.mThis.getLoginUserBean().isWxBind;
    }

    public void updateBindInfo(){
        boolean bound = isBound();
        TextView textName = (TextView)this.findViewById(R.id.textName);
        String content = bound ? XXAppActivity.mThis.getLoginUserBean().nickname : "您尚未绑定提现账户";
        // Caps the nickname or the prompt at 10 characters; a text of exactly 10 is cut to the
        // same text.
        if (content.length() >= 10){
            content = content.substring(0,10);
        }
        String name = bound ?"已绑定":"立即绑定 〉";
        textName.setText(content);
        TextView textBind = (TextView)this.findViewById(R.id.textBind);
        textBind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textBind.setText(name);

    }

    public void showMessage(final String msg) {
        runOnUiThread(new ToastRunnable(this,msg));
    }

    public void selectExchangeItem(ConstraintLayout button) {
        ConstraintLayout exchange1 = this.findViewById(R.id.ButtonExchange1);
        // Each of the four buttons is restyled on every call, so only the button matching by
        // reference ends up marked as selected.
        styleExchangeItem(exchange1,button == exchange1,exchangeOne);
        ConstraintLayout exchange2 = this.findViewById(R.id.ButtonExchange2);
        styleExchangeItem(exchange2,button == exchange2,exchangeTwo);
        ConstraintLayout exchange3 = this.findViewById(R.id.ButtonExchange3);
        styleExchangeItem(exchange3,button == exchange3,exchangeThree);
        ConstraintLayout exchange4 = this.findViewById(R.id.ButtonExchange4);
        styleExchangeItem(exchange4,button == exchange4,exchangeFour);
    }

    public void styleExchangeItem(ConstraintLayout button,boolean selected,ExchangeOption option){
        ImageView imagJiaoBiao = button.findViewById(R.id.imageJiaoBiao);
        ImageView imageView = button.findViewById(R.id.imageView6);
        imagJiaoBiao.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        imageView.setVisibility(imagJiaoBiao.getVisibility());

        TextView textYuan = button.findViewById(R.id.textYuan);
        TextView textExchanged = button.findViewById(R.id.textExchanged);

        int color = option.isNewUser ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.gray2);
        textExchanged.setTextColor(color);
        textYuan.setTextColor(color);

        // Selected text is turned white after the base color has been set, so selection overrides
        // the new-user coloring.
        if (selected){
            textYuan.setTextColor(getResources().getColor(R.color.white));
            textExchanged.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void selectOption(ExchangeOption option, ConstraintLayout button) {
        selectedOption = option;
        selectExchangeItem(button);

        TextView buttonWithDraw = (TextView)findViewById(R.id.buttonWithDraw);
        // Uses the same withdrawn new-user condition that makes tryWithdraw refuse, so the button
        // background signals an option that cannot be used again.
        if (selectedOption.withdrawn && selectedOption.isNewUser) {
            buttonWithDraw.setBackgroundResource(R.drawable.button01);
        }else{
            buttonWithDraw.setBackgroundResource(R.drawable.tl_button1);
        }
    }

    public void tryWithdraw() {
        // Checks run in order and stop at the first failure: a selection, a bound account, the
        // level threshold, then the single-use new-user rule.
        if (selectedOption == null) return;
        if(!isBound()){
            showMessage("请先绑定微信");
            return;
        }
        int userLv = PlayerData.getInstance().lv;
        // For example a level of 7 against a threshold of 10 shows a toast naming 10 and sends no
        // request.
        if(userLv < selectedOption.threshold ){
            Toast.makeText(this,String.format("达到%s关可提现",selectedOption.threshold + ""),Toast.LENGTH_LONG).show();
            return;
        }
        if ( selectedOption.withdrawn && selectedOption.isNewUser) {
            Toast.makeText(this,String.format("新人专享只能提现一次.",selectedOption.threshold + ""),Toast.LENGTH_LONG).show();
            return;
        }
        // The level read for the check is handed to the request runnable.
        runOnUiThread(new WithdrawRequestRunnable(WithDrawActivity.this,userLv));
    }

    public void onWithdrawResult(boolean result, String content) {
        if (result) {
            JSONObject response = JSON.parseObject(content);
            int ret = response.getIntValue("ret");

            // On ret 0 the balance is set from redbagNum and the withdraw-info query from onCreate
            // is issued again.
            if (ret == 0) {
                showMessage("提现成功");
                PlayerData.getInstance().setBalance(response.getIntValue("redbagNum"));
                ServerApi.getInstance(this).queryWithdrawInfo(new WithDrawConfigCallback(this));
            } else{
                // Only 302, 401 and 301 produce a message; any other non-zero ret is not shown to
                // the user.
                if(ret == 302){
                    showMessage("提现平台申请出错");
                }else if(ret == 401){
                    showMessage("不满足提现条件");
                }else if(ret == 301){
                    showMessage("红包数量不足");
                }
            }

        } else {
            // A false result means no response body is parsed, and a generic failure message is
            // shown.
            showMessage("提现失败");
        }
    }

    public void close(){
        WithDrawActivity.this.finish();
    }

    @Override
    public void onStart() {
        DebugLog.log("WithDrawActivityXXonStart",""+new Date().getTime());
        super.onStart();
    }

    /**
     * Static forms that delegate to the instance member or field.
     */
    public static void bindExchangeItem(WithDrawActivity activity, ConstraintLayout button, ExchangeOption option) {
        activity.bindExchangeItem(button, option);
    }

    public static int getExchangeRate(WithDrawActivity activity) {
        return activity.exchangeRate;
    }
}
