/*
 * Handles a touch on one saved-account row: it closes the dropdown and copies that entry's account
 * and password fields into the login inputs.
 */
package login.ui.support;

import android.view.MotionEvent;
import android.view.View;

import com.jallatro.sdk.login.LoginActivity;

public class AccountItemTouchListener implements View.OnTouchListener {
    public final LoginActivity.AccountAdapter accountAdapter;
    public final String account;

    public AccountItemTouchListener(LoginActivity.AccountAdapter accountAdapter, String account) {
        this.accountAdapter = accountAdapter;
        this.account = account;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Nulling all of the shared popup state makes the next dropdown click build a new popup
        // and adapter rather than reshow this one.
        LoginActivity.popupWindow.dismiss();
        LoginActivity.popupWindow = null;
        LoginActivity.accountAdapter = null;
        LoginActivity.accountList = null;
        LoginActivity.dropDownShown = false;
        LoginActivity.getAccountInput(accountAdapter.loginActivity).setText(accountAdapter.split(account, 0));
        LoginActivity.getPasswordInput(accountAdapter.loginActivity).setText(accountAdapter.split(account, 1));
        // Returning true consumes the touch, so the event is not passed on.
        return true;
    }
}
