/*
 * Handles the server reply to the config request started by ConfigFetchTask. On a valid response,
 * it stores the parsed JSON as the shared GameState config. It then posts ConfigLoadRunnable to
 * the UI thread, which enters the game with the login JSON. On an invalid response or a failure,
 * it clears the echo flag and restores the login screen: it hides the status text and shows the
 * content panel and both login buttons.
 */
package app.game.ui;

import app.game.ui.util.DebugLog;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.TextBuilder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pridalin.view.LoginActivity;
import app.net.api.callback.RankCallback;
import app.request.GameState;

public class ConfigCallback implements RankCallback {
    public final ConfigFetchTask owner;
    public ConfigCallback(ConfigFetchTask owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        TextBuilder.log("getLatestConfig success...", response);
        owner.activity.logEvent("启动客户端-获取数据表成功");

        // When isInputValid rejects the response, nothing is stored and the method returns after
        // restoring the login UI.
        if(!LoginActivity.isInputValid(owner.activity, response)) {
            LoginActivity.echoFlag(owner.activity, false);

            TextView statusText = owner.activity.statusText;
            // contentPanel is shown only when statusText is non-null; contentPanel itself is not
            // null-checked.
            if(statusText != null) {
                statusText.setVisibility(GONE);
                owner.activity.contentPanel.setVisibility(VISIBLE);
            }

            LinearLayout wxButton = owner.activity.wxLoginButton;
            if(wxButton != null) {
                wxButton.setVisibility(VISIBLE);
            }

            LinearLayout uuidButton = owner.activity.uuidLoginButton;
            if(uuidButton != null) {
                uuidButton.setVisibility(VISIBLE);
            }

            return;
        }

        JSONObject data = JSON.parseObject(response);
        // The config is stored before the runnable is posted, so it is already set when
        // ConfigLoadRunnable runs.
        GameState.getInstance().config = data;

        owner.activity.runOnUiThread(new ConfigLoadRunnable(this));
    }

    @Override
    public void onFailure(String response) {
        owner.activity.logEvent("" + response);
        DebugLog.log("getLatestConfig fail..." + response);
        LoginActivity.echoFlag(owner.activity, false);

        TextView statusText = owner.activity.statusText;
        if(statusText != null) {
            statusText.setVisibility(GONE);
            owner.activity.contentPanel.setVisibility(VISIBLE);
        }

        LinearLayout wxButton = owner.activity.wxLoginButton;
        if(wxButton != null) {
            wxButton.setVisibility(VISIBLE);
        }

        LinearLayout uuidButton = owner.activity.uuidLoginButton;
        if(uuidButton != null) {
            uuidButton.setVisibility(VISIBLE);
        }
    }
}
