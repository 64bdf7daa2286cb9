/*
 * Turns the invited-friends response into InviteRecord objects and passes them to the invitation
 * dialog. Failures and empty answers leave the dialog unchanged.
 */
package app.game.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.net.api.callback.RankCallback;

/** Answer of /social/invitedInfo: the invited friends ({"ret":0,"info":[{"id","name"}]}) go to the invite list. */
public class InviteListCallback implements RankCallback {
    public final InvitationDialog dialog;

    public InviteListCallback(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject json = JSON.parseObject(response);
        JSONArray array = json.getJSONArray("info");
        // A nonzero ret, a missing info array or an empty one returns before showInviteList, so an
        // empty list is never shown.
        if (json.getIntValue("ret") != 0 || array == null || array.isEmpty()) return;
        List<InviteRecord> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            InviteRecord record = new InviteRecord();
            // Each entry's name and id are read as strings; for example, {"id":"12","name":"x"}
            // becomes a record with id "12" and name "x".
            record.name = array.getJSONObject(i).getString("name");
            record.id = array.getJSONObject(i).getString("id");
            list.add(record);
        }
        dialog.showInviteList(list);
    }

    @Override
    public void onFailure(String msg) {
    }
}
