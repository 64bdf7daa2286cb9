/*
 * Shows a ResultDialog that the user cannot cancel, handing it the stored JSON array serialized as
 * a string.
 */
package app.bridge;

import app.game.ui.ResultDialog;
import com.alibaba.fastjson.JSONArray;
import org.cocos2dx.game.XXAppActivity;

public final class ResultDialogTask implements Runnable {
    public final JSONArray json;

    public ResultDialogTask(JSONArray json){
        this.json = json;
    }
    @Override
    public void run() {
        ResultDialog dialog = new ResultDialog(XXAppActivity.mThis);
        dialog.setData(json.toJSONString());
        dialog.setCancelable(false);
        dialog.show();
    }
}
