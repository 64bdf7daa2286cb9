package login.ui.support;

import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.LoginActivity;
import com.jallatro.sdk.login.WebViewActivity;

public class UserAgreementClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public UserAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(LoginActivity.getActivity(activity), WebViewActivity.class);
        intent.putExtra("url", "http://community.example/GameServer/user_agreement.html");
        intent.putExtra("title", "用户协议");
        LoginActivity.getActivity(activity).startActivity(intent);
    }
}
