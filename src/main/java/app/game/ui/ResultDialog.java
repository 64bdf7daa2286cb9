/*
 * Shows a full-screen list of rewards built from the JSON array stored by setData. The rows are
 * built only in onCreate, so setData must be called before the dialog is first shown; without it,
 * the default empty array gives no rows. The button closes the dialog.
 */
package app.game.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jallatro.mermaid.mi.R;

import app.prop.RewardType;

/** "Rewards got" dialog (layout getreward): one row per {"id","num"} of the array given to setData. */
public class ResultDialog extends Dialog {
    public String data = "[]";

    public ResultDialog(Context context) {
        super(context, R.style.YS_FullScreenDialog_new);
    }

    public void setData(String json) {
        this.data = json;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getreward);
        LinearLayout list = (LinearLayout) findViewById(R.id.getreward_list);
        // Each item's id picks a RewardType. fastjson's getIntValue yields 0 for a missing key, so
        // an item without num reads ×0.
        JSONArray array = JSON.parseArray(data);
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            RewardType type = RewardType.fromType(item.getIntValue("id"));
            LinearLayout row = new LinearLayout(getContext());
            if (type.getIconId() != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(type.getIconId());
                row.addView(icon);
            }
            TextView text = new TextView(getContext());
            // For example, an item with num 5 whose type is named Gold shows Gold ×5. A type whose
            // icon id is 0 gets the text alone, with no ImageView.
            text.setText(type.getName() + " ×" + item.getIntValue("num"));
            row.addView(text);
            list.addView(row);
        }
        findViewById(R.id.getreward_btn).setOnClickListener(v -> dismiss());
    }
}
