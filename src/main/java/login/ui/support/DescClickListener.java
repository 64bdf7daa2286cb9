/*
 * Opens RealNameDescActivity when clicked. The held RealNameActivity serves as the Intent's
 * context and also starts the new screen.
 */
package login.ui.support;

import android.content.Intent;
import android.view.View;

import com.jallatro.sdk.login.RealNameActivity;
import com.jallatro.sdk.login.RealNameDescActivity;

public class DescClickListener implements View.OnClickListener {
    public final RealNameActivity activity;

    public DescClickListener(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RealNameDescActivity.class));
    }
}
