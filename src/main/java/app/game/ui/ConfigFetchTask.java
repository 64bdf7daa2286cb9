/*
 * Starts the config request through ServerApi. It passes a ConfigCallback that gives the reply
 * handler this task's activity and loginJson.
 */
package app.game.ui;

import com.pridalin.view.LoginActivity;
import app.request.ServerApi;

public class ConfigFetchTask implements Runnable {
    public final LoginActivity activity;
    public final String loginJson;

    public ConfigFetchTask(LoginActivity activity, String loginJson){
        this.activity = activity;
        this.loginJson = loginJson;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).queryConfig(new ConfigCallback(this));
    }
}
