/*
 * Opens the in-app web view on a fixed page about minors' guardianship, passing the address as the
 * "url" extra and a title as the "title" extra.
 */
package login.ui.support;

import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.LoginActivity;
import com.jallatro.sdk.login.WebViewActivity;

public class MinorProtectionClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public MinorProtectionClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(LoginActivity.getActivity(activity), WebViewActivity.class);
        intent.putExtra("url", "http://support.example/jiazhang2.jsp");
        intent.putExtra("title", "未成年人监护工程");
        LoginActivity.getActivity(activity).startActivity(intent);
    }
}
