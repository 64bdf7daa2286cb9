/*
 * Opens the web view activity on a fixed user agreement page, titled "user agreement".
 */
package login.ui.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.WebViewActivity;

public class UserAgreementClickListener implements View.OnClickListener {
    /**
     * Typed as any Activity rather than LoginActivity, so any screen can attach this listener.
     */
    public final Activity activity;

    public UserAgreementClickListener(Activity activity) {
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
