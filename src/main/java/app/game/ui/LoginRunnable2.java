package app.game.ui;

import com.pridalin.view.LoginActivity;
import app.request.ServerApi;

public class LoginRunnable2 implements Runnable {
    public final LoginActivity activity;
    public final String token;

    public LoginRunnable2(LoginActivity activity, String token){
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void run() {
        ServerApi.getInstance(activity).queryConfig(new ConfigCallback(this));
    }
}
