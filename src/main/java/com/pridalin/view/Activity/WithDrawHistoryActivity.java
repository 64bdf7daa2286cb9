/*
 * Lists a user's withdrawal history in two tabs, pending and completed, from a JSON string passed
 * in the intent's data extra. onCreate finds the views and builds the adapter through initViews
 * before onHistoryLoaded parses the string, because parsing ends in refreshList, which uses the
 * list view, adapter and empty-state text. Each history entry is turned into a map of three
 * display strings by buildRecord and sorted into one of the two lists by status. refreshList
 * points the shared adapter at the list chosen by selectedTab and shows the empty-state text when
 * that list has no items.
 */
package com.pridalin.view.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.mediation.CommonUtils;

import com.jallatro.mermaid.mi.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.promo.withdraw.WithDrawHistoryCloseListener;
import app.promo.withdraw.WithDrawHistoryExchangingListener;
import app.promo.withdraw.WithDrawHistoryExchangedListener;
import app.promo.withdraw.HistoryUiListener;
import app.game.ui.util.DebugLog;
import app.game.ui.adapter.HistoryAdapter;

import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawHistoryActivity extends Activity {

    public List<Map<String, Object>> exchangingList = new ArrayList<>();     //兑换中
    public List<Map<String, Object>> exchangedList = new ArrayList<>();      //已兑换
    /**
     * 0 shows exchangingList and 1 shows exchangedList; refreshList and selectTab both read it.
     */
    public int selectedTab = 0;

    public TextView exchangingTab;
    public TextView exchangedTab;
    public HistoryAdapter adapter;
    public ListView listView;
    public TextView noDataText;

    static {
        new Handler();
    }

    public void initViews() {
        listView = findViewById(R.id.ListWithDraw);
        adapter = new HistoryAdapter(this);

        ImageView buttonBack = findViewById(R.id.buttonClose);
        buttonBack.setOnClickListener(new WithDrawHistoryCloseListener(this));

        noDataText = findViewById(R.id.textNoData);
        exchangingTab = findViewById(R.id.textExchanging);
        exchangedTab = findViewById(R.id.textExchanged);
        exchangingTab.setOnClickListener(new WithDrawHistoryExchangingListener(this));
        exchangedTab.setOnClickListener(new WithDrawHistoryExchangedListener(this));
        // Runs before any history is parsed, so the first refresh shows an empty list with the
        // no-data text visible.
        selectTab(exchangingTab);
    }

    /**
     * Tab styling and the list shown follow the selectedTab field, not the tab argument, so the
     * field has to change before this call for a switch to show.
     */
    public final void selectTab(TextView tab) {
        DisplayUtils.setTabSelected(exchangedTab, selectedTab == 1);
        DisplayUtils.setTabSelected(exchangingTab, selectedTab == 0);
        refreshList();
    }

    public void refreshList() {
        // The same adapter is reused for both tabs; only its items reference is swapped before it
        // is set on the list view again.
        adapter.items = selectedTab == 0 ? this.exchangingList : exchangedList;
        listView.setAdapter(adapter);
        noDataText.setVisibility(adapter.items.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = this.getWindow().getDecorView();
        // Hide the navigation bar.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setOnSystemUiVisibilityChangeListener(new HistoryUiListener(this));

        setContentView(R.layout.activity_with_draw_history);

        this.initViews();

        String exchangeHistory = getIntent().getStringExtra("data");
        onHistoryLoaded(exchangeHistory);
    }

    public void onHistoryLoaded(String exchangeHistory) {
        // An empty string returns before parsing, so the lists stay empty and the no-data text
        // from initViews stays visible.
        if (exchangeHistory.equals("")) return;
        JSONObject exchangeObject = JSON.parseObject(exchangeHistory);

        int ret = exchangeObject.getIntValue("ret");
        // Hidden here and then set again by refreshList from the final list size.
        noDataText.setVisibility(View.INVISIBLE);

        DebugLog.log("hc", exchangeObject.toJSONString());
        if (ret == 0) {
            JSONArray array = exchangeObject.getJSONArray("history");
            DebugLog.log("hc", array.toJSONString());
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                int status = item.getIntValue("status");
                long requestTime = item.getLongValue("reqTime");
                long endTime = 0;
                // An end time is read only for status 1 and only when the key is present;
                // otherwise it stays 0.
                if (status == 1 && item.containsKey("endTime")) {
                    endTime = item.getLongValue("endTime");
                }

                int value = item.getIntValue("value");
                // Status 2 counts as pending; every other status, including failures, goes to the
                // completed list.
                if (status == 2) {
                    exchangingList.add(buildRecord(status, requestTime, endTime, value));
                } else {
                    exchangedList.add(buildRecord(status, requestTime, endTime, value));
                }
            }
        }

        refreshList();
    }

    public Map<String, Object> buildRecord(int status, long exchangeTime, long endTime, int value) {
        Map<String, Object> info = new HashMap<>();
        String deliveryTime = "发货时间:";
        String exchangeTimeText = "兑换时间:";
        String amount = "提现失败";
        // Statuses other than 1 and 2 keep the failure text and the bare time labels; status 1
        // also gets a delivery time.
        if (status == 1 || status == 2) {
            // Value is in hundredths: 250 becomes 2.5 and is shown without extra formatting, while
            // negative values get two decimals.
            double yuan = Math.round(value) / 100d;
            amount = yuan < 0 ? String.format("已兑换%s元红包券", String.format("%.2f", yuan)) : String.format("已兑换%s元红包券", "" + yuan);

            exchangeTimeText = String.format("兑换时间:%s", CommonUtils.formatDate(new Date(exchangeTime)));
            if (status == 1) {
                deliveryTime = String.format("发货时间:%s", CommonUtils.formatDate(new Date(endTime)));
            }
        }

        // Keys are the text views the adapter fills for each row.
        info.put("TextDuiHuan", exchangeTimeText);
        info.put("textYuan", amount);
        info.put("TextFahuo", deliveryTime);
        return info;
    }

    public static void selectTab(WithDrawHistoryActivity activity, TextView tab) {
        activity.selectTab(tab);
    }
}
