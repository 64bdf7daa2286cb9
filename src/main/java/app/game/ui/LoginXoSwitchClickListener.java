package app.game.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.pridalin.view.LoginXoActivity;

/** LoginXoActivity's switch-account button: 100 ms later a dialog asks to leave and log in again; leaving closes the screen. */
public class LoginXoSwitchClickListener implements View.OnClickListener {
    public final LoginXoActivity activity;

    public LoginXoSwitchClickListener(LoginXoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog has only a positive button. Back or a touch outside just closes it, and the
        // screen stays.
        new Handler().postDelayed(() -> new AlertDialog.Builder(activity)
                .setMessage("账号切换，请退出游戏重新登陆~")
                .setPositiveButton("退出游戏", (dialog, which) -> {
                    activity.wxLoginButton.setVisibility(View.GONE);
                    activity.statusText.setVisibility(View.GONE);
                    // Dismissed before finish, so the dialog does not outlive its activity's
                    // window.
                    dialog.dismiss();
                    activity.finish();
                }).create().show(), 100);
    }
}
