package e.i.a;

import android.view.View;

import com.pridalin.view.LoginOldActivity;

/** LoginOldActivity's guest button: starts a guest login. */
public class UuidLoginClickListener implements View.OnClickListener {
    public final LoginOldActivity activity;

    public UuidLoginClickListener(LoginOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLogin("guest");
    }
}
