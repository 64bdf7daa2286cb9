/*
 * Opens RealNameActivity when clicked from the registration screen. The held RegistActivity is
 * both the Intent's context and the starter.
 */
package login.ui.support;

import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.RealNameActivity;
import com.jallatro.sdk.login.RegistActivity;

public class RealNameClickListener implements View.OnClickListener {
    public final RegistActivity activity;

    public RealNameClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RealNameActivity.class));
    }
}
