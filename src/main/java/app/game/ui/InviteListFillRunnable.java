/*
 * Turns each InviteRecord into a map with the keys name and id, then binds those maps to the
 * invitation list view through a new SimpleAdapter, which replaces any adapter the view had; it
 * touches views, so run it on the UI thread.
 */
package app.game.ui;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.jallatro.mermaid.mi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Fills the invite list with one row (layout g_invitation_list) per invited friend. */
public class InviteListFillRunnable implements Runnable {
    public final InvitationDialog dialog;
    public final List<InviteRecord> list;

    public InviteListFillRunnable(InvitationDialog dialog, List<InviteRecord> list) {
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public void run() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (InviteRecord record : list) {
            Map<String, Object> row = new HashMap<>();
            row.put("name", record.name);
            row.put("id", record.id);
            rows.add(row);
        }
        ListView listView = (ListView) dialog.findViewById(R.id.inviation_list_view);
        // The key array and the view id array pair by index: name fills invitation_list_name and
        // id fills invitation_list_time. An empty list gives an empty list view.
        listView.setAdapter(new SimpleAdapter(dialog.activity, rows, R.layout.g_invitation_list,
                new String[]{"name", "id"}, new int[]{R.id.invitation_list_name, R.id.invitation_list_time}));
    }
}
