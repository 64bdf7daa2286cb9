/*
 * Restores the login choices after an account login fails. AccountLoginCallback runs it on the UI
 * thread. It clears the echo flag, hides the status text and shows the login panels and buttons.
 */
package app.game.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalin.view.LoginActivity;

public class LoginFailureRunnable implements Runnable {

    public final AccountLoginCallback owner;

    public LoginFailureRunnable(AccountLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LoginActivity.echoFlag(owner.owner.activity, false);
        TextView tip = owner.owner.activity.statusText;
        // The content and guest panels are shown only when the status text exists.
        if (tip != null) {
            tip.setVisibility(View.GONE);
            owner.owner.activity.contentPanel.setVisibility(View.VISIBLE);
            owner.owner.activity.guestPanel.setVisibility(View.VISIBLE);
        }
        LinearLayout weChatLogin = owner.owner.activity.wxLoginButton;
        // Each login button is null-checked on its own, so a missing one does not stop the other
        // from being shown.
        if (weChatLogin != null) {
            weChatLogin.setVisibility(View.VISIBLE);
        }
        LinearLayout uuidLoginButton = owner.owner.activity.uuidLoginButton;
        if (uuidLoginButton != null) {
            uuidLoginButton.setVisibility(View.VISIBLE);
        }
    }
}
