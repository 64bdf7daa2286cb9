/*
 * Adapts a list of maps to withdraw history rows for a ListView. getCount and getItem read the
 * public items list directly, so a caller can replace or fill it. Each row's id is its position,
 * and getView fills three text views from the map values whose keys match the view id names.
 */
package app.game.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallatro.mermaid.mi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Rows of the withdraw history (layout with_draw_history_item), keyed by the ids of their texts. */
public class HistoryAdapter extends BaseAdapter {
    public final Activity activity;
    public List<Map<String, Object>> items = new ArrayList<>();

    public HistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is given. Passing
        // false leaves attaching to parent to the ListView.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.with_draw_history_item, parent, false);
        }
        // String.valueOf turns a missing key into the text null rather than throwing.
        Map<String, Object> item = items.get(position);
        ((TextView) view.findViewById(R.id.textYuan)).setText(String.valueOf(item.get("textYuan")));
        ((TextView) view.findViewById(R.id.TextDuiHuan)).setText(String.valueOf(item.get("TextDuiHuan")));
        ((TextView) view.findViewById(R.id.TextFahuo)).setText(String.valueOf(item.get("TextFahuo")));
        return view;
    }
}
