package app.game.ui;

import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.WebViewActivity;
import com.pridalin.view.UserAboutActivity;

/** The policy link on the about page: the agreement page the login screen also opens. */
public class UserAboutPolicyClickListener implements View.OnClickListener {
    public final UserAboutActivity activity;

    public UserAboutPolicyClickListener(UserAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "http://community.example/GameServer/user_agreement.html");
        intent.putExtra("title", "用户协议");
        activity.startActivity(intent);
    }
}
