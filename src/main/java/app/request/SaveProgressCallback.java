/*
 * Confirms one saveProgress request: it holds the token that request sent and, on a ret 0 reply,
 * records it as GameState.savedToken; failures are only logged.
 */
package app.request;

import app.net.api.callback.RankCallback;
import app.text.TextBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SaveProgressCallback implements RankCallback {
    public final String token;

    public SaveProgressCallback(ServerApi owner, String token) {
        this.token = token;
    }

    @Override
    public void onFailure(String data) {
        TextBuilder.log("save fail...", data);
    }

    @Override
    public void onSuccess(String data) {
        TextBuilder.log("save success...", data);
        // Null and empty replies both return here before parsing, leaving savedToken as it was.
        if (data == null || data.equals("")) return;
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.getIntValue("ret") == 0) {
            // The token this save sent, so a newer save started before this reply stays unsaved.
            GameState.getInstance().savedToken = token;
        }
    }
}
